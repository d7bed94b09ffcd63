/*
 * Provides the Compose building blocks for the home screen's service menu, plus a few small text,
 * JSON and resource helpers. ServiceSection lays out up to three top-tier cards and the first
 * seven second-tier items, ending in an expand/collapse button. ServiceGrid, shown in
 * ServiceBottomSheet, continues the second-tier list from the eighth item in rows of four. Every
 * card and list item draws its picture through ServiceIcon and sends taps to the navigator read
 * from LocalServiceActions. ServiceSection and ServiceGrid both size each item to a quarter of the
 * screen width less 16 dp, so their rows line up.
 */
package app.remove.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.imageLoader
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.home.HomeUiState
import app.home.HomeDependencies.analyticsSlot as LocalAnalytics
import app.home.HomeDependencies.navigatorSlot as LocalServiceActions
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import timber.log.Timber
import app.model.SnapService as Service
import app.model.ServiceTagType
import ixvelio.app.remove.R
import kotlin.math.max
import kotlin.math.min

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServiceBottomSheet(
    uiState: HomeUiState,
    onDismissRequest: () -> Unit,
    onServiceClick: (Service) -> Unit
) {
    // The analytics object comes from the composition, so the caller must provide it above this
    // sheet.
    val analytics = LocalAnalytics.current

    // skipPartiallyExpanded makes the sheet open straight to full height, and the zero insets let
    // the content reach the screen edges.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White.copy(alpha = 0.99f),
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        Text(
            stringResource(R.string.you_might_be_interested_in_the_following_services),
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )

        Spacer(Modifier.height(16.dp))

        // Only the second-tier services from the eighth on appear here, because the first seven
        // are already shown in ServiceSection.
        ServiceGrid(uiState)

        Spacer(Modifier.height(60.dp))
    }
    // Keyed on Unit, this logs the popup once each time the sheet enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        analytics.popupService()
    }
}

/**
 * Wraps Image so that the label becomes the content description; callers pass null for decorative
 * icons, which accessibility services then skip.
 */
@Composable
fun IconWithLabel(
    painter: Painter,
    label: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null
) {
    Image(
        painter = painter,
        contentDescription = label,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter
    )
}

// Builds a Json instance starting from the default configuration
fun buildJsonConfig(builderAction: JsonBuilder.() -> Unit): Json {
    // Passing Json.Default as the base copies its settings into the builder before builderAction
    // runs, so the lambda only needs to set the flags that differ.
    return Json(Json.Default) {
        builderAction()
    }
}

/**
 * Fixed-height card for a top-tier service: a small icon above its short label, and a tap passes
 * this card's service back through onClick.
 */
@Composable
fun ServiceCard(
    service: Service,
    enabled: Boolean,
    onClick: (Service) -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        onClick = { onClick(service) },
        modifier = modifier.height(112.dp),
        shape = RoundedCornerShape(20),
        color = Color.White,
        shadowElevation = 1.dp,
        border = BorderStroke(1.dp, Color.White.copy(alpha = 0.4f))
    ) {
        Column(modifier = Modifier.padding(top = 4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            ServiceIcon(service, modifier = Modifier.size(18.dp))
            Spacer(Modifier.height(4.dp))
            Text(
                stringResource(service.shortLabelRes),
                Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
            )
        }
    }
}

@Composable
fun ServiceListItem(
    service: Service,
    onClick: (Service) -> Unit,
    modifier: Modifier = Modifier,
    padding: PaddingValues
) {
    // The clickable Box wraps both the column and the tag overlay, so a tap on the tag also counts
    // as a tap on the service.
    Box(modifier = modifier.clickable(onClick = { onClick(service) })) {
        Column(
            Modifier.padding(padding).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ServiceIcon(service, modifier = Modifier.size(32.dp))
            // Setting minLines and maxLines both to 2 gives every label the same height, so items
            // in one row stay aligned whether their text is one line or two.
            Text(
                stringResource(service.shortLabelRes),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                modifier =
                    Modifier
                        .padding(
                            start = 8.dp,
                            top = 8.dp,
                            end = 8.dp
                        )
                        .fillMaxWidth(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = MaterialTheme.typography.labelSmall
            )
        }

        // Add tag icon if the service has one
        if (service.tag != ServiceTagType.NONE) {
            IconWithLabel(
                painterResource(service.tag.getTagDrawable()),
                null,
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        start = 6.dp,
                        top = 8.dp
                    )
            )
        }
    }
}

/**
 * Lays out three rows: up to three top-tier cards, then tier-2 items 0–3, then items 4–6 followed
 * by the expand button, which makes four slots per row.
 */
@Composable
fun ServiceSection(
    expanded: Boolean,
    onExpendCollapseClick: () -> Unit,
    uiState: HomeUiState,
    modifier: Modifier = Modifier
) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        val topServices = uiState.homeTier1Services
        // getOrNull lets the row render with fewer than three top-tier services; missing positions
        // are simply left out.
        val first = topServices.getOrNull(0)
        val second = topServices.getOrNull(1)
        val third = topServices.getOrNull(2)
        val serviceActions = LocalServiceActions.current

        Row {
            Spacer(Modifier.width(12.dp))
            if (first != null) {
                // With weight(1f), the cards share the width left between the two 12 dp margins
                // equally, so two cards each take half and three take a third.
                ServiceCard(
                    first,
                    topServices.size == 2,
                    { serviceActions.onServiceClick(it) },
                    Modifier.fillMaxWidth().weight(1f)
                )
            }
            if (second != null) {
                // The 8 dp gap goes before the second and third cards only, so there is never a
                // gap in front of the first card.
                Spacer(Modifier.width(8.dp))
                ServiceCard(
                    second,
                    topServices.size == 2,
                    { serviceActions.onServiceClick(it) },
                    Modifier.fillMaxWidth().weight(1f)
                )
            }
            if (third != null) {
                Spacer(Modifier.width(8.dp))
                ServiceCard(
                    third,
                    topServices.size == 2,
                    { serviceActions.onServiceClick(it) },
                    Modifier.fillMaxWidth().weight(1f)
                )
            }
            Spacer(Modifier.width(12.dp))
        }

        Spacer(Modifier.height(12.dp))

        val configuration = LocalConfiguration.current

        // Calculate service width dynamically
        val serviceWidth = remember(configuration) {
            ((configuration.screenWidthDp - 16) / 4).dp
        }

        val allServices = uiState.homeTier2Services
        Row {
            for (service in allServices.take(4)) {
                ServiceListItem(
                    service,
                    { serviceActions.onServiceClick(it) },
                    Modifier.width(serviceWidth),
                    PaddingValues(horizontal = 1.dp)
                )
            }
        }

        Row {
            // drop(4).take(3) picks items at indices 4–6; with fewer than five tier-2 services
            // this row holds only the button.
            for (service in allServices.drop(4).take(3)) {
                ServiceListItem(
                    service,
                    { serviceActions.onServiceClick(it) },
                    Modifier.width(serviceWidth),
                    PaddingValues(horizontal = 1.dp)
                )
            }
            // The count passed is the number of tier-2 services beyond the seven this section
            // shows, and the button shows it in its "more" label.
            ExpandCollapseButton(expanded, allServices.size - 7, onExpendCollapseClick, Modifier.width(serviceWidth))
        }
    }
}

@Composable
fun ServiceGrid(uiState: HomeUiState, modifier: Modifier = Modifier) {
    // The first 7 services are shown by ServiceSection
    val tier3Services = uiState.homeTier2Services.drop(7)

    val configuration = LocalConfiguration.current

    // Calculate service width dynamically
    val serviceWidth = remember(configuration) {
        ((configuration.screenWidthDp - 16) / 4).dp
    }

    Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        // Integer ceiling division: 9 services give (9 + 3) / 4 = 3 rows, 8 give 2, and an empty
        // list gives 0 rows, so nothing is drawn.
        val rows = (tier3Services.size + 4 - 1) / 4  // ceil(tier3Services.size / 4)

        repeat(rows) { rowIndex ->
            Row(modifier) {
                // Row rowIndex covers indices rowIndex*4 up to but not including the clamped end,
                // so with 9 services the last row is subList(8, 9) and holds a single item.
                val start = max(0, rowIndex * 4)
                val end = min(start + 4, tier3Services.size)

                for (service in tier3Services.subList(start, end)) {
                    val serviceActions = LocalServiceActions.current
                    ServiceListItem(
                        service,
                        { serviceActions.onServiceClick(it) },
                        modifier.width(serviceWidth),
                        PaddingValues(horizontal = 1.dp)
                    )
                }
            }
        }
    }
}

@Composable
fun ExpandCollapseButton(
    expanded: Boolean,
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembering the Animatable keeps the current angle across recompositions, so a toggle
    // animates from wherever the arrow is now rather than jumping.
    val rotationDegrees = remember { Animatable(0f) }

    // Keyed on expanded, each toggle starts this effect again and cancels any running animation.
    // The value starts at 0f, so a button first shown already expanded rotates from 0 to 180
    // degrees when it appears.
    LaunchedEffect(expanded) {
        rotationDegrees.animateTo(
            targetValue = if (expanded) 180f else 0f,
            animationSpec = tween(durationMillis = 300, easing = LinearEasing)
        )
    }

    val interactionSource = remember { MutableInteractionSource() }
    // indication = null removes the press ripple; the rotating arrow is the only visual feedback.
    Box(
        modifier =
            modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClick() }
                )
    ) {
        Column(
            Modifier.padding(vertical = 16.dp).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IconWithLabel(
                painterResource(R.drawable.ic_collapse_expand_service),
                null,
                Modifier.size(32.dp).graphicsLayer { rotationZ = rotationDegrees.value }
            )

            val text =
                if (expanded) {
                    "Collapse"
                } else {
                    val formatArgs = arrayOf<Any>(count)
                    val resources = LocalContext.current.resources
                    // If formatting with the count throws, the error is logged and the unformatted
                    // string is used, so the button always shows some text instead of failing.
                    try {
                        resources.getString(R.string.home_top_cell_subtitle_more, *formatArgs)
                    } catch (e: Exception) {
                        Timber.e(
                            e,
                            "String format error for resource ID: 2132017862 with args: " + formatArgs.joinToString()
                        )
                        resources.getString(R.string.home_top_cell_subtitle_more)
                    }
                }

            Text(
                text = text,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                modifier =
                    Modifier
                        .padding(
                            start = 8.dp,
                            top = 8.dp,
                            end = 8.dp
                        )
                        .fillMaxWidth(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * Chooses one image source in a fixed order: a Lottie animation from lottieIcon, then a remote
 * svgIcon loaded by Coil, then the bundled iconRes drawable.
 */
@Composable
fun ServiceIcon(
    service: Service,
    modifier: Modifier = Modifier
) {
    val jsonUrl = service.lottieIcon
    when {
        jsonUrl != null -> {
            // The composition is loaded from the URL in the background; IterateForever then loops
            // the animation for as long as the icon is on screen.
            val composition by rememberLottieComposition(LottieCompositionSpec.Url(jsonUrl))
            val progress by animateLottieCompositionAsState(
                composition,
                iterations = LottieConstants.IterateForever
            )
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = modifier,
                contentScale = ContentScale.Crop
            )
        }

        service.svgIcon != null -> {
            AsyncImage(
                model = service.svgIcon,
                contentDescription = null,
                imageLoader = LocalContext.current.imageLoader,
                modifier = modifier
            )
        }

        else -> {
            IconWithLabel(
                painterResource(service.iconRes),
                null,
                modifier
            )
        }
    }
}

/**
 * selection.min and selection.max give ordered bounds even when the selection was made right to
 * left; a collapsed cursor returns an empty string.
 */
fun TextFieldValue.getSelectedText(): AnnotatedString {
    val start = selection.min
    val end = selection.max
    return annotatedString.subSequence(start, end)
}

fun TextFieldValue.getTextAfter(length: Int): AnnotatedString {
    val start = selection.max
    // The end is clamped to the text length. With 10 characters, the cursor at 8 and length 5, the
    // end becomes min(13, 10) = 10, so characters 8–9 come back.
    val end = (selection.max + length).coerceAtMost(text.length)
    return annotatedString.subSequence(start, end)
}

fun TextFieldValue.getTextBefore(length: Int): AnnotatedString {
    // The start is clamped at 0, so asking for 5 characters before a cursor at 2 returns the first
    // two characters.
    val start = (selection.min - length).coerceAtLeast(0)
    val end = selection.min
    return annotatedString.subSequence(start, end)
}

@Composable @ReadOnlyComposable
fun stringResource(id: Int): String {
    // Reading LocalConfiguration.current subscribes this call to configuration changes, so the
    // string is fetched again, for example after a locale change, even though the value itself is
    // unused.
    LocalConfiguration.current
    val resources = LocalContext.current.resources
    return resources.getString(id)
}

/**
 * Maps each tag to its badge drawable; any tag without its own branch, NONE included, falls back
 * to the "new" badge.
 */
fun ServiceTagType.getTagDrawable(): Int {
    return when (this) {
        ServiceTagType.HOT -> R.drawable.hot_tag
        ServiceTagType.NEW -> R.drawable.new_tag
        ServiceTagType.LUNAR_NEW_YEAR -> R.drawable.seasonal_tag_lunar_new_year
        ServiceTagType.CHRISTMAS -> R.drawable.seasonal_tag_chris
        ServiceTagType.NEW_YEAR -> R.drawable.seasonal_tag_new_year
        ServiceTagType.TAG_30_4 -> R.drawable.tag_30_4
        else -> R.drawable.new_tag
    }
}
