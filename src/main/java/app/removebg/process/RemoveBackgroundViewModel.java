/*
 * Editor view model for background removal. It keeps the remover repository plus two state flows,
 * both starting as null. _state is wrapped into the public state field once, at construction;
 * _result has no public view in this class.
 */
package app.removebg.process;

import android.content.Context;

import app.remove.viewmodel.EditorViewModel;

import jq.f1_2;
import flow.MutableStateFlows;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.image.PlanRepository;

import app.image.BitmapUtils;

import integrity.ApiService;

import process.ProcessRepository;

public final class RemoveBackgroundViewModel extends EditorViewModel {

    public final ProcessRepository remover;

    public final MutableStateFlow _state;

    public final f1_2 state;

    public final MutableStateFlow _result;

    public RemoveBackgroundViewModel(ProcessRepository remover, BitmapUtils bitmapUtils, PlanRepository planRepository, Context context, ApiService apiService) {
        super(bitmapUtils, planRepository, context, apiService);
        this.remover = remover;
        this._state = MutableStateFlows.create(null);
        this.state = new f1_2(this._state);
        this._result = MutableStateFlows.create(null);
    }
}
