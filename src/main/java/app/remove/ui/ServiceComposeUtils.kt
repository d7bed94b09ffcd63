package app.remove.ui

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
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
import app.di2.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.gms.ads.MobileAds
import com.inmobi.compliance.InMobiPrivacyCompliance
import graphics.QualityType
import app.home.HomeUiState
import home.LocalAnalytics
import home.LocalServiceActions
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import localization.string
import logging.AppLogger
import metadata.TypeTable
import protobuf.Function
import protobuf.Property
import protobuf.ProtoType
import protobuf.ValueParameter
import services.Service
import services.ServiceTagType
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.aiart.AdParams
import timezone.ClassId
import zoneinfo.CachedZone
import zoneinfo.FixedZone
import zoneinfo.PrecomputedZone
import java.io.DataInput
import java.io.IOException
import kotlin.math.max
import kotlin.math.min

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServiceBottomSheet(
    uiState: HomeUiState,
    onDismissRequest: () -> Unit,
    onServiceClick: (Service) -> Unit
) {
    val analytics = LocalAnalytics.current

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

        ServiceGrid(uiState)

        Spacer(Modifier.height(60.dp))
    }
    LaunchedEffect(Unit) {
        analytics.popupService()
    }
}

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
    return Json(Json.Default) {
        builderAction()
    }
}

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
                service.name.string(),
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
    Box(modifier = modifier.clickable(onClick = { onClick(service) })) {
        Column(
            Modifier.padding(padding).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ServiceIcon(service, modifier = Modifier.size(32.dp))
            Text(
                service.name.string(),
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

@Composable
fun ServiceSection(
    expanded: Boolean,
    onExpendCollapseClick: () -> Unit,
    uiState: HomeUiState,
    modifier: Modifier = Modifier
) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        val topServices = uiState.topServices
        val first = topServices.getOrNull(0)
        val second = topServices.getOrNull(1)
        val third = topServices.getOrNull(2)
        val serviceActions = LocalServiceActions.current

        Row {
            Spacer(Modifier.width(12.dp))
            if (first != null) {
                ServiceCard(
                    first,
                    topServices.size == 2,
                    { serviceActions.onServiceClick(it) },
                    Modifier.fillMaxWidth().weight(1f)
                )
            }
            if (second != null) {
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

        val allServices = uiState.allServices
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
            for (service in allServices.subList(4, 7)) {
                ServiceListItem(
                    service,
                    { serviceActions.onServiceClick(it) },
                    Modifier.width(serviceWidth),
                    PaddingValues(horizontal = 1.dp)
                )
            }
            ExpandCollapseButton(expanded, allServices.size - 7, onExpendCollapseClick, Modifier.width(serviceWidth))
        }
    }
}

@Composable
fun ServiceGrid(uiState: HomeUiState, modifier: Modifier = Modifier) {
    // The first 7 services are shown by ServiceSection
    val tier3Services = uiState.allServices.takeLast(uiState.allServices.size - 7)

    val configuration = LocalConfiguration.current

    // Calculate service width dynamically
    val serviceWidth = remember(configuration) {
        ((configuration.screenWidthDp - 16) / 4).dp
    }

    Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        val rows = (tier3Services.size + 4 - 1) / 4  // ceil(tier3Services.size / 4)

        repeat(rows) { rowIndex ->
            Row(modifier) {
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
    val rotationDegrees = remember { Animatable(0f) }

    LaunchedEffect(expanded) {
        rotationDegrees.animateTo(
            targetValue = if (expanded) 180f else 0f,
            animationSpec = tween(durationMillis = 300, easing = LinearEasing)
        )
    }

    val interactionSource = remember { MutableInteractionSource() }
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
                    try {
                        resources.getString(R.string.home_top_cell_subtitle_more, *formatArgs)
                    } catch (e: Exception) {
                        AppLogger.error(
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

@Composable
fun ServiceIcon(
    service: Service,
    modifier: Modifier = Modifier
) {
    val jsonUrl = service.jsonUrl
    when {
        jsonUrl != null -> {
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

        service.iconUrl != null -> {
            AsyncImage(
                model = service.iconUrl,
                contentDescription = null,
                modifier = modifier
            )
        }

        else -> {
            IconWithLabel(
                painterResource(service.serviceVectorIcon),
                null,
                modifier
            )
        }
    }
}

fun buildAdParams(
    context: Context,
    placement: String,
    bundle: Bundle?
): AdParams {
    val map = hashMapOf<String, String?>()
    bundle?.keySet()?.forEach { key ->
        if (key.contains("IABUSPrivacy_String")) return@forEach

        map[key] = bundle.getString(key)
    }

    val prefs = context.getSharedPreferences("NonNullPackage", Context.MODE_PRIVATE)
    val iab = prefs.getString("IABUSPrivacy_String", null)
    if (iab != null) {
        InMobiPrivacyCompliance.setUSPrivacyString(iab)
    }

    map["tp"] = placement
    map["tp-ver"] = MobileAds.getVersion().toString()
    map["coppa"] = if (MobileAds.getRequestConfiguration().tagForChildDirectedTreatment == 1) "1" else "0"
    return AdParams(map)
}

fun TextFieldValue.getSelectedText(): AnnotatedString {
    val start = selection.min
    val end = selection.max
    return annotatedString.subSequence(start, end)
}

fun TextFieldValue.getTextAfter(length: Int): AnnotatedString {
    val start = selection.max
    val end = (selection.max + length).coerceAtMost(text.length)
    return annotatedString.subSequence(start, end)
}

fun TextFieldValue.getTextBefore(length: Int): AnnotatedString {
    val start = (selection.min - length).coerceAtLeast(0)
    val end = selection.min
    return annotatedString.subSequence(start, end)
}

@Composable @ReadOnlyComposable
fun stringResource(id: Int): String {
    LocalConfiguration.current
    val resources = LocalContext.current.resources
    return resources.getString(id)
}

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

fun QualityType.toPorterDuffMode(): PorterDuff.Mode? {
    return when (this) {
        QualityType.CLEAR -> PorterDuff.Mode.CLEAR
        QualityType.SRC -> PorterDuff.Mode.SRC
        QualityType.DST -> PorterDuff.Mode.DST
        QualityType.SRC_OVER -> PorterDuff.Mode.SRC_OVER
        QualityType.DST_OVER -> PorterDuff.Mode.DST_OVER
        QualityType.SRC_IN -> PorterDuff.Mode.SRC_IN
        QualityType.DST_IN -> PorterDuff.Mode.DST_IN
        QualityType.SRC_OUT -> PorterDuff.Mode.SRC_OUT
        QualityType.DST_OUT -> PorterDuff.Mode.DST_OUT
        QualityType.SRC_ATOP -> PorterDuff.Mode.SRC_ATOP
        QualityType.DST_ATOP -> PorterDuff.Mode.DST_ATOP
        QualityType.XOR -> PorterDuff.Mode.XOR
        QualityType.ADD -> PorterDuff.Mode.ADD
        QualityType.MULTIPLY -> PorterDuff.Mode.MULTIPLY
        QualityType.SCREEN -> PorterDuff.Mode.SCREEN
        QualityType.OVERLAY -> PorterDuff.Mode.OVERLAY
        QualityType.DARKEN -> PorterDuff.Mode.DARKEN
        QualityType.LIGHTEN -> PorterDuff.Mode.LIGHTEN
        else -> null
    }
}

fun getOuterType(type: ProtoType, typeTable: TypeTable): ProtoType? {
    val flags = type.flags
    return when {
        (flags and 0x100) == 0x100 -> type.outerType
        (flags and 0x200) == 0x200 -> typeTable[type.outerTypeId]
        else -> null
    }
}

fun readClassId(input: DataInput, id: String): ClassId {
    return when (input.readUnsignedByte()) {
        // 'C': cached precomputed zone
        67 -> CachedZone(PrecomputedZone.read(input, id))
        // 'F': fixed zone
        70 -> {
            val fixed = FixedZone(id, input.readUTF(), readDuration(input).toInt(), readDuration(input).toInt())
            if (fixed == ClassId.UTC) {
                ClassId.UTC
            } else {
                fixed
            }
        }
        // 'P': precomputed zone
        80 -> PrecomputedZone.read(input, id)

        else -> throw IOException("Invalid encoding")
    }
}

fun readDuration(input: DataInput): Long {
    val header = input.readUnsignedByte()
    val hh = header shr 6

    if (hh == 1) {
        val i =
            ((header shl 26) shr 2) or
                    (input.readUnsignedByte() shl 16) or
                    (input.readUnsignedByte() shl 8) or
                    input.readUnsignedByte()
        return i * 60_000L
    }

    if (hh == 2) {
        val l = ((header.toLong() shl 58) shr 26) or
                (input.readUnsignedByte() shl 24).toLong() or
                (input.readUnsignedByte().toLong() shl 16) or
                (input.readUnsignedByte().toLong() shl 8) or
                input.readUnsignedByte().toLong()
        return l * 1000L
    }

    if (hh == 3) {
        return input.readLong()
    }

    val l = (header shl 26 shr 26).toLong()
    return l * 1_800_000
}

fun getVarargElementType(function: Function, typeTable: TypeTable): ProtoType? {
    return when {
        function.hasVarargElementType() -> function.varargElementType
        (function.flags and 0x40) == 0x40 -> function.varargElementTypeId.let(typeTable::get)
        else -> null
    }
}

fun getReturnType(function: Function, typeTable: TypeTable): ProtoType {
    val flags = function.flags
    return when {
        (flags and 8) == 8 -> function.returnType
        (flags and 0x10) == 0x10 -> function.returnTypeId.let(typeTable::get)
        else -> error("No returnType in ProtoBuf.Function")
    }
}

fun getPropertyReturnType(property: Property, typeTable: TypeTable): ProtoType {
    val flags = property.flags
    return when {
        (flags and 8) == 8 -> property.returnType
        (flags and 0x10) == 0x10 -> property.returnTypeId.let(typeTable::get)
        else -> error("No returnType in ProtoBuf.Property")
    }
}

fun getValueParameterType(valueParameter: ValueParameter, typeTable: TypeTable): ProtoType {
    val flags = valueParameter.flags
    return when {
        (flags and 4) == 4 -> valueParameter.type
        (flags and 8) == 8 -> valueParameter.typeId.let(typeTable::get)
        else -> error("No type in ProtoBuf.ValueParameter")
    }
}
