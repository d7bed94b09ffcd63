/*
 * Home-list controller that forwards a template repository, bitmap utilities, plan repository,
 * context and API service to BaseController and adds no behavior of its own.
 */
package ixvelio.app.remove.melvovan.screen.home.list;

import android.content.Context;

import app.image.BitmapUtils;
import app.image.PlanRepository;

import app.melvovan.home.BaseController;

import integrity.ApiService;

import melvovan.TemplateRepository;

public final class TemplateController2 extends BaseController {

  public TemplateController2(
    TemplateRepository templateRepository,
    BitmapUtils bitmapUtils,
    PlanRepository planRepository,
    Context context,
    ApiService apiService
  ) {
    super(templateRepository, bitmapUtils, planRepository, context, apiService);
  }

}
