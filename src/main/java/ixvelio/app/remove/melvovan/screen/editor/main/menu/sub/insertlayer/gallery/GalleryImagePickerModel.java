/*
 * Editor view model for the gallery picker that keeps a media repository and a state flow of the
 * picker's UI model. The bitmap, preferences, context and API dependencies go to the
 * EditorViewModel base class, and this class adds only its repository and state.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import android.content.Context;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.MutableStateFlows;

import app.image.BitmapUtils;
import app.image.MediaQueryColumns;
import app.image.PlanRepository;

import integrity.ApiService;

import java.io.File;

import ixvelio.app.remove.screen.picker.ImagePickerUiModel;

import app.remove.viewmodel.EditorViewModel;

public final class GalleryImagePickerModel extends EditorViewModel {
   /**
    * Not assigned anywhere in this class, so it stays null until other code sets it.
    */
   public File cacheFile;
   public final MediaQueryColumns repository5;
   public final MutableStateFlow pickerState;

   public GalleryImagePickerModel(MediaQueryColumns repository5, BitmapUtils bitmapUtils, PlanRepository appPreferences, Context context, ApiService testApi) {
      super(bitmapUtils, appPreferences, context, testApi);
      this.repository5 = repository5;
      // The picker state starts from a freshly constructed ImagePickerUiModel.
      this.pickerState = MutableStateFlows.create(new ImagePickerUiModel());
      MutableStateFlows.create(Boolean.FALSE);
   }
}
