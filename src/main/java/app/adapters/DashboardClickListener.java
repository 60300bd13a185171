/*
 * Click handler for one dashboard item, built from its adapter, its model and an int type, that
 * passes each enabled click to the adapter's dashboard listener.
 */
package app.adapters;

import android.view.View;

import cricket.dreamteamcricket11.app.Models.RestApi.DashboardModel;
import handlers.ClickHandler;

/*-----------------------------------------------------------------------------------------
 * <p>
 * Class keeps track of click operations made on dashboard items
 ------------------------------------------------------------------------------------------*/
public final class DashboardClickListener implements ClickHandler.ClickEnabledListener {

    /**
     * Set by the constructor and switched on at click time. It may be any int, since unknown
     * values fall to the default case.
     */
    public final int type;
    /**
     * Its listener field is read at click time, not at construction, so a listener replaced on the
     * adapter afterwards receives later clicks.
     */
    public final DashboardAdapter owner;
    /**
     * The model sent to the listener, fixed when this handler is built.
     */
    public final DashboardModel dashboardModel;

    /**
     * Every click passes the stored model to the dashboard listener's onItemClick, whatever the
     * type.
     */
    @Override
    public final void onClickEnabled(View v) {
        switch (type) {
            case 0: {
                owner.listener.onItemClick(dashboardModel);
                return;
            }
            case 1: {
                owner.listener.onItemClick(dashboardModel);
                return;
            }
            default: {
                owner.listener.onItemClick(dashboardModel);
                return;
            }
        }
    }

    public DashboardClickListener(DashboardAdapter owner, DashboardModel dashboardModel, int type) {
        this.type = type;
        this.owner = owner;
        this.dashboardModel = dashboardModel;
    }
}
