package picker;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a ScrollPickerView: one text row per value, with a blank row above and below so that the
 * first and last values can reach the middle of the visible rows. The row in the middle is the
 * selected one and is drawn darker than the others.
 */
public class ScrollPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VISIBLE_ITEM_NUMBER = 3;
    private static final int ITEM_HEIGHT_DP = 40;

    private final List<String> values;

    public ScrollPickerAdapter(List<String> values) {
        this.values = new ArrayList<>(values);
    }

    public int getVisibleItemNumber() {
        return VISIBLE_ITEM_NUMBER;
    }

    /**
     * The value whose row is at the top of the visible rows plus the padding, that is, in the
     * middle once the picker has snapped.
     */
    public String getValue(int firstVisiblePosition) {
        int index = Math.max(0, Math.min(values.size() - 1, firstVisiblePosition));
        return values.get(index);
    }

    public int indexOf(String value) {
        return values.indexOf(value);
    }

    /**
     * Draws the row whose centre lies in the middle row of the picker as selected.
     */
    public void updateView(View view, int position) {
        if (!(view instanceof TextView) || !(view.getParent() instanceof View)) {
            return;
        }
        View parent = (View) view.getParent();
        float centre = view.getTop() + view.getHeight() / 2f;
        boolean selected = Math.abs(centre - parent.getHeight() / 2f) < view.getHeight() / 2f;
        ((TextView) view).setTextColor(selected ? Color.BLACK : Color.GRAY);
    }

    @Override
    public int getItemCount() {
        return values.size() + VISIBLE_ITEM_NUMBER - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                parent.getResources().getDisplayMetrics());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int index = position - VISIBLE_ITEM_NUMBER / 2;
        ((TextView) holder.itemView).setText(index >= 0 && index < values.size() ? values.get(index) : "");
    }
}
