/*
 * Forwards a view click to a handler, passing along the list position that was fixed when this
 * listener was built.
 */
package ae.branorio.common_ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener{

    public PositionClickListener(ItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    final ItemClickHandler handler;
    final int position;


    @Override
    public void onClick(View view) {
        handler.onItemClick( position,view);
    }

    /**
     * Receives the stored position and the clicked view.
     */
    public interface ItemClickHandler {

        public void onItemClick(int position,View view);

    }
}
