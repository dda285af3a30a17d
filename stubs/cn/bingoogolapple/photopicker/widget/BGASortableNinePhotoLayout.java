package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Stand-in for BGA's sortable nine-photo layout (the served 1.1.9 lacks the 1.2.x delegate): a grid
 * of three columns showing the pictures whose paths it holds, each with a "×" to delete it while
 * editable, and a "+" item to add more. Taps go to the delegate; the stand-in does not drag to sort.
 */
public class BGASortableNinePhotoLayout extends GridLayout {
    private final ArrayList<String> data = new ArrayList<>();
    private boolean editable = true;
    private boolean plusEnable = true;
    private Delegate delegate;

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        refresh();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        refresh();
    }

    public void setPlusEnable(boolean plusEnable) {
        this.plusEnable = plusEnable;
        refresh();
    }

    /**
     * An empty body in this stub, unlike the library's layout, where this turns drag-to-sort on or
     * off; this stub never drags, so onNinePhotoItemExchanged is never called.
     */
    public void setSortable(boolean sortable) {
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        data.clear();
        if (photos != null) {
            data.addAll(photos);
        }
        refresh();
    }

    public ArrayList<String> getData() {
        return data;
    }

    public void removeItem(int position) {
        data.remove(position);
        refresh();
    }

    private void refresh() {
        removeAllViews();
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            FrameLayout item = new FrameLayout(getContext());
            ImageView photo = new ImageView(getContext());
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            photo.setImageBitmap(BitmapFactory.decodeFile(data.get(i), options));
            photo.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onClickNinePhotoItem(this, v, position, data.get(position), data);
                }
            });
            item.addView(photo, new FrameLayout.LayoutParams(size, size));
            if (editable) {
                TextView delete = new TextView(getContext());
                delete.setText("×");
                delete.setOnClickListener(v -> {
                    if (delegate != null) {
                        delegate.onClickDeleteNinePhotoItem(this, v, position, data.get(position), data);
                    }
                });
                item.addView(delete, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.END));
            }
            addView(item);
        }
        // The plus item shows whenever editable and plusEnable are set, however many photos there
        // are; the library's layout also hides it once the photos reach its maximum item count,
        // nine by default.
        if (editable && plusEnable) {
            TextView plus = new TextView(getContext());
            plus.setText("+");
            plus.setGravity(Gravity.CENTER);
            plus.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onClickAddNinePhotoItem(this, v, data.size(), data);
                }
            });
            addView(plus, new LayoutParams(new ViewGroup.LayoutParams(size, size)));
        }
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
