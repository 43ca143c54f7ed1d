/*
 * Fills the effect picker from the server's effect list. On success it appends the effects to the
 * activity's list, adds one unselected flag per entry, hands both lists to the effect adapter and
 * hides the spinner. On failure only the spinner is hidden.
 */
package app.dashboard.handlers;

import android.view.View;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.EffectClass;
import com.raltabex.imageeditor.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EffectCallback implements Callback <ResponseData<ArrayList<EffectClass>>> {

    public final ImageEditActivity activity;

    public EffectCallback(final ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(
            Call<ResponseData<ArrayList<EffectClass>>> call,
            Response<ResponseData<ArrayList<EffectClass>>> response) {
        // addAll appends, so a second successful response adds to the effects already in the list.
        this.activity.effectClassList.addAll(response.body().getData());
        // The loop adds one false flag for each entry in the whole list, so 12 effects give 12
        // unselected flags.
        int camEffectSize = this.activity.effectClassList.size();
        for (int loop = 0; loop < camEffectSize; loop++) {
            this.activity.effectSelections.add(false);
        }
        // The adapter receives the activity's own list references, not copies, so later changes to
        // either list show in the adapter.
        this.activity.effectAdapter.selectedStates = this.activity.effectSelections;
        this.activity.effectAdapter.effectClasses = this.activity.effectClassList;
        this.activity.effectAdapter.notifyDataSetChanged();
        this.activity.effectProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(
            Call<ResponseData<ArrayList<EffectClass>>> call, Throwable t) {
        // The effect list and flags stay as they were; only the spinner is removed.
        this.activity.effectProgressBar.setVisibility(View.GONE);
    }
}
