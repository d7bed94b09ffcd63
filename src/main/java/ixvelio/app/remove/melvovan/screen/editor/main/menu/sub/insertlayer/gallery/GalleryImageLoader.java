/*
 * Kotlin suspend lambda that, run in a coroutine scope, launches CollectAlbumPagingCoroutine for
 * the given album and stores the resulting job on the fragment's loadJob. create builds a fresh
 * instance for each run and hands it the scope. invoke does that and runs invokeSuspend straight
 * away. invokeSuspend finishes without suspending.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.model.Album;

import results.ResultUtils;

public final class GalleryImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set only by create; invokeSuspend casts it to the CoroutineScope that the child coroutine is
    * launched in.
    */
   public Object scope;
   public final GalleryFragment fragment;
   public final Album album;

   public GalleryImageLoader(GalleryFragment fragment, Album album, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.album = album;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      GalleryImageLoader loader = new GalleryImageLoader(this.fragment, this.album, completion);
      loader.scope = value;
      return loader;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      GalleryImageLoader loader = (GalleryImageLoader) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      loader.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      CoroutineScope launchScope = (CoroutineScope) this.scope;
      GalleryFragment fragment = this.fragment;
      Album album = this.album;
      // The new job replaces whatever loadJob referenced before.
      fragment.loadJob = CoroutineBuilders.launch(launchScope, null, null, new CollectAlbumPagingCoroutine(fragment, album, null), 3);
      return Unit.INSTANCE;
   }
}
