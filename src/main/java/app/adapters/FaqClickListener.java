/*
 * Click handler for a FAQ row that keeps at most one answer open. It closes every other FAQ entry,
 * flips the clicked one and asks the adapter to rebind all rows.
 */
package app.adapters;

import android.view.View;

import cricket.dreamteamcricket11.app.Models.RestApi.AppFaqModel;

/*-----------------------------------------------------------------------------------------
 * <p>
 * Class to handle all the click operations of the FAQ list items
 ------------------------------------------------------------------------------------------*/
public final class FaqClickListener implements View.OnClickListener {

    public final FaqAdapter adapter;
    public final int position;
    public final AppFaqModel faqModel;

    public FaqClickListener(FaqAdapter adapter, int position, AppFaqModel faqModel) {
        this.adapter = adapter;
        this.position = position;
        this.faqModel = faqModel;
    }

    @Override
    public final void onClick(View v) {

        // The instanceof check skips ad entries, and the clicked position is left for the toggle
        // below.
        for (int i = 0; i < adapter.faqItems.size(); i++) {
            if (i != position && adapter.faqItems.get(i) instanceof AppFaqModel) {
                ((AppFaqModel) adapter.faqItems.get(i)).setIsOpen(false);
            }
        }

        ((AppFaqModel) adapter.faqItems.get(position)).setIsOpen(!faqModel.getIsOpen());
        // A full refresh is needed because rows other than the clicked one may have been closed.
        adapter.notifyDataSetChanged();
    }

}
