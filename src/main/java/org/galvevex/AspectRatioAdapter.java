package org.galvevex;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bcorn.cermera.bctor.R;

import app.editor.crop.activity.ImageCropActivity;
import app.ui.ratio.RatioTextView;

/**
 * The crop screen's ratio choices (ImageCropActivity.getItems): icon, label, and the flag of the
 * chosen one. Choosing one moves the flag to it and tells the listener its position.
 */
public class AspectRatioAdapter extends RecyclerView.Adapter<AspectRatioAdapter.RatioHolder> {

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }

    private final Context context;
    private OnItemSelectListener onItemSelectListener;

    public AspectRatioAdapter(Context context, ImageCropActivity activity) {
        this.context = context;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    @Override
    public RatioHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RatioHolder(LayoutInflater.from(context).inflate(R.layout.crop_ratio_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RatioHolder holder, int position) {
        TaggedValue item = (TaggedValue) ImageCropActivity.getItems().get(position);
        holder.icon.setImageResource(item.code);
        holder.label.setText(item.label);
        holder.itemView.setSelected(item.flag);
    }

    @Override
    public int getItemCount() {
        return ImageCropActivity.getItems().size();
    }

    private void select(int position) {
        for (int i = 0; i < getItemCount(); i++) {
            ((TaggedValue) ImageCropActivity.getItems().get(i)).flag = i == position;
        }
        notifyDataSetChanged();
        if (onItemSelectListener != null) {
            onItemSelectListener.onItemSelect(position);
        }
    }

    class RatioHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView icon;
        final RatioTextView label;

        RatioHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.crop_ratio_icon);
            label = (RatioTextView) itemView.findViewById(R.id.crop_ratio_label);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            select(getAdapterPosition());
        }
    }
}
