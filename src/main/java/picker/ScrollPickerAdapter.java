package picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter a ScrollPickerView scrolls: how many rows show at once (the picker's height) and how a
 * row looks when it is at the given visible index.
 */
public abstract class ScrollPickerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getVisibleItemNumber();

    public abstract void updateView(View itemView, int position);
}
