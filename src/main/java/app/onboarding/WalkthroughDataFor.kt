package app.onboarding

import ixvelio.app.remove.R

/**
 * The two walkthrough pages of [service] (WalkthroughPagerLambda shows pages 0 and 1 from this
 * list): a before and an after image from the app's assets (walkthrough/<service>_<page>_before
 * and _after) and the page's title, each service's own (the survey's services; remove_object and any
 * other the removal titles). Written from its caller, WalkthroughViewModel.
 */
fun walkthroughDataFor(service: String): List<WalkthroughData> =
    when (service) {
        "enhance_image" -> listOf(R.string.walkthrough_enhance_image_title_1, R.string.walkthrough_enhance_image_title_2)
        "remove_background" -> listOf(R.string.walkthrough_remove_background_title_1, R.string.walkthrough_remove_background_title_2)
        "anime" -> listOf(R.string.walkthrough_anime_title_1, R.string.walkthrough_anime_title_2)
        else -> listOf(R.string.walkthrough_title_1, R.string.walkthrough_title_2)
    }.mapIndexed { index, title ->
        val page = index + 1
        WalkthroughData(
            "file:///android_asset/walkthrough/${service}_${page}_before.png",
            "file:///android_asset/walkthrough/${service}_${page}_after.png",
            title,
        )
    }
