/*
 * Holds fixed composables for the member-selection search bar: hint text plus clear, search and
 * filter icons. Each is built once as a top-level value, so the same instance can be reused.
 * Colors come from resources when composed, except the clear icon, whose white is fixed in code.
 */
package com.valnotix.wiw.workchat

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.valnotix.wiw.R
import com.valnotix.wiw.ui.ThemedText

/**
 * Copies on-primary with alpha set to 0.7, so a fully opaque color shows at 70% opacity and the
 * hint looks fainter.
 */
internal val selectMembersSearchHint: @Composable () -> Unit = {
    ThemedText(
        text = stringResource(R.string.search_hint),
        color = colorResource(id = R.color.colorOnPrimary).copy(alpha = 0.7f),
        fontSize = 20.sp
    )
}

/**
 * Color.White is fixed in code and does not follow resource or theme changes, unlike the other
 * icons in this file.
 */
internal val selectMembersClearTextIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_close_vector),
        contentDescription = "Clear text",
        tint = Color.White
    )
}

internal val selectMembersSearchIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_search_vector),
        contentDescription = "Select",
        tint = colorResource(id = R.color.colorOnPrimary)
    )
}

/**
 * The BoxScope receiver means it can only be called inside a scope the caller supplies. The body
 * never uses that scope.
 */
internal val selectMembersFiltersIcon: @Composable BoxScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_menu_filters),
        contentDescription = "Select",
        tint = colorResource(id = R.color.colorOnPrimary)
    )
}
