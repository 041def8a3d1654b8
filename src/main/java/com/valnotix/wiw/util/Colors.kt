/*
 * Holds ordered palettes for shifts and annotations as pairs of a color resource and a name string
 * resource, and draws a random subset of the shift palette.
 */
package com.valnotix.wiw.util

import com.valnotix.wiw.R

/**
 * Each pair links a color resource ID to the string resource that names it. The list has 53
 * entries in blocks of eight, with five in the last block, and the default comes first.
 */
val shiftColors = listOf(
    R.color.default_shift_color to R.string.default_shift_color,
    R.color.flamingo to R.string.flamingo,
    R.color.petal to R.string.petal,
    R.color.raspberry to R.string.raspberry,
    R.color.boysenberry to R.string.boysenberry,
    R.color.peony to R.string.peony,
    R.color.aster to R.string.aster,
    R.color.orchid to R.string.orchid,

    R.color.vineyard to R.string.vineyard,
    R.color.lilac to R.string.lilac,
    R.color.grape to R.string.grape,
    R.color.peacock to R.string.peacock,
    R.color.amethyst to R.string.amethyst,
    R.color.lavender to R.string.lavender,
    R.color.iris to R.string.iris,
    R.color.concord to R.string.concord,

    R.color.fig to R.string.fig,
    R.color.periwinkle to R.string.periwinkle,
    R.color.bluebird to R.string.bluebird,
    R.color.blueberry to R.string.blueberry,
    R.color.atlantic to R.string.atlantic,
    R.color.raindrop to R.string.raindrop,
    R.color.glacier to R.string.glacier,
    R.color.wave to R.string.wave,

    R.color.fog to R.string.fog,
    R.color.seafoam to R.string.seafoam,
    R.color.seaglass to R.string.seaglass,
    R.color.reef to R.string.reef,
    R.color.mist to R.string.mist,
    R.color.honeydew to R.string.honeydew,
    R.color.lime to R.string.lime,
    R.color.fern to R.string.fern,

    R.color.moss to R.string.moss,
    R.color.pistachio to R.string.pistachio,
    R.color.pear to R.string.pear,
    R.color.avocado to R.string.avocado,
    R.color.crocodile to R.string.crocodile,
    R.color.prairie to R.string.prairie,
    R.color.citron to R.string.citron,
    R.color.lemongrass to R.string.lemongrass,

    R.color.olive to R.string.olive,
    R.color.dune to R.string.dune,
    R.color.honey to R.string.honey,
    R.color.walnut to R.string.walnut,
    R.color.chestnut to R.string.chestnut,
    R.color.clay to R.string.clay,
    R.color.canyon to R.string.canyon,
    R.color.badlands to R.string.badlands,

    R.color.redwood to R.string.redwood,
    R.color.peach to R.string.peach,
    R.color.coral to R.string.coral,
    R.color.cherry to R.string.cherry,
    R.color.cattail to R.string.cattail
)

/**
 * Eight pairs with the default first, using the same color-to-name pairing as the shift palette.
 */
val annotationColors = listOf(
    R.color.default_color to R.string.default_annotation_color,
    R.color.azure to R.string.azure,
    R.color.pomegranate to R.string.pomegranate,
    R.color.lagoon to R.string.lagoon,
    R.color.amber to R.string.amber,
    R.color.wisteria to R.string.wisteria,
    R.color.mantis to R.string.mantis,
    R.color.indigo to R.string.indigo
)

/**
 * Shuffles a copy and takes the first numItems, so a result never repeats an entry and may include
 * the default. Asking for 60 yields all 53, and a negative count makes take throw
 * IllegalArgumentException.
 */
fun getRandomShiftColors(numItems: Int): List<Pair<Int, Int>> {
    return shiftColors.shuffled().take(numItems)
}
