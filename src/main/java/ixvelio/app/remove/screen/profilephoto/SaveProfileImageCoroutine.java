/*
 * Renders a profile photo from its ProfilePhotoInfo, fits it to the chosen ratio, saves it as a
 * temporary JPEG and publishes the file Uri into the view model's photo state. Any Exception along
 * the way is logged and swallowed, and the coroutine returns Unit either way.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Bitmap;
import android.net.Uri;

import app.image.BitmapUtils;

import java.io.File;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import logging.ErrorLogger;

import results.ResultUtils;

public final class SaveProfileImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfilePhotoInfo params;
    public final NorviTraViewModel host;

    public SaveProfileImageCoroutine(NorviTraViewModel norviTraViewModel, ProfilePhotoInfo profilePhotoInfo, Continuation continuation) {
        super(2, continuation);
        this.host = norviTraViewModel;
        this.params = profilePhotoInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveProfileImageCoroutine(this.host, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveProfileImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        try {
            Bitmap renderPhoto = this.host.renderPhoto(this.params);
            NorviTraViewModel norviTraViewModel = this.host;
            Uri uri = null;
            Bitmap resizeToRatio = norviTraViewModel.resizeToRatio(renderPhoto, this.params.getRatio());
            BitmapUtils bitmapUtils = this.host.getImageRepository();
            // The temp file is written as JPEG, unlike the PNG used by SaveBitmapToUriCoroutine.
            String saveBitmap = bitmapUtils.saveTempBitmap(resizeToRatio, "", Bitmap.CompressFormat.JPEG);
            // A null path leaves uri null, and the state is still updated, replacing any earlier
            // Uri with null.
            if (saveBitmap != null) {
                uri = Uri.fromFile(new File(saveBitmap));
            }
            MutableStateFlow mutableStateFlow = this.host.getPhotoState();
            // Compare-and-set loop: it rebuilds the state from the latest value, keeping
            // saveImageResult and photoInfo, and retries if another writer changed the flow in
            // between, so that writer's update is not lost.
            while (true) {
                Object value = mutableStateFlow.getValue();
                ProfilePhotoState profilePhotoState = (ProfilePhotoState) value;
                Uri uri2 = uri;
                if (mutableStateFlow.compareAndSet(value, new ProfilePhotoState(uri2, profilePhotoState.getSaveImageResult(), profilePhotoState.getPhotoInfo()))) {
                    break;
                }
                uri = uri2;
            }
        } catch (Exception e) {
            // A failure before the loop leaves photoState unchanged.
            ErrorLogger.INSTANCE.log(e);
        }
        return Unit.INSTANCE;
    }
}
