package com.valnotix.wiw.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Render a Lottie animation from assets folder.
 * Use this for inline Lottie animations that don't need to cover the full screen.
 *
 * @param assetPath Path relative to assets folder (e.g., "lottie/loading_spinner.json")
 * @param iterations Number of times to loop (use Int.MAX_VALUE for infinite loop)
 */
@Composable
fun LottiePlayer(
    modifier: Modifier = Modifier,
    assetPath: String,
    iterations: Int = LottieConstants.IterateForever,
) {
    // The composition is null until the asset loads, and LottieAnimation draws nothing meanwhile.
    // A wrong path leaves it null.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(assetPath))
    // Progress runs from 0 to 1 on each iteration. The default repeats forever.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = iterations,
    )

    // Progress is passed as a lambda, so it is read when drawing rather than forcing a
    // recomposition every frame.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
    )
}

/**
 * Theme-aware loading animation composable.
 * Uses ic_wiw_spinner_gray.json for light mode, ic_wiw_spinner_gray_dark.json for dark mode.
 *
 * Or use ic_loading_bar_gray.json for light mode, ic_loading_bar_gray_dark.json for dark mode.
 * Or use ic_wiw_spinner_green_dark.json for light mode, ic_wiw_spinner_green_lottie.json for dark mode.
 * Or use ic_circle_spinner_gray.json for light mode, ic_circle_spinner_gray_dark.json for dark mode.
 * Automatically adapts to light/dark theme based on system settings.
 */
@Composable
fun ThemeAwareLoadingAnimation(
    modifier: Modifier = Modifier,
    greenSpinner: Boolean = false,
    loadingBar: Boolean = false,
    circleSpinner: Boolean = false,
) {
    // Follows the system dark setting, not any app-level theme override.
    val isDarkTheme = isSystemInDarkTheme()

    // The first true flag wins: greenSpinner, then loadingBar, then circleSpinner. With no flag
    // set, the gray spinner is used. Each pair is (light, dark).
    val assetPair = when {
        // The file named "_dark" is the first entry here, so it is the one shown in light mode.
        greenSpinner -> "lottie/ic_wiw_spinner_green_dark.json" to "lottie/ic_wiw_spinner_green_lottie.json"
        loadingBar -> "lottie/ic_loading_bar_gray.json" to "lottie/ic_loading_bar_gray_dark.json"
        circleSpinner -> "lottie/ic_circle_spinner_gray.json" to "lottie/ic_circle_spinner_gray_dark.json"
        else -> "lottie/ic_wiw_spinner_gray.json" to "lottie/ic_wiw_spinner_gray_dark.json"
    }

    val animationPath = if (isDarkTheme) assetPair.second else assetPair.first

    LottiePlayer(
        modifier = modifier,
        assetPath = animationPath,
    )
}
