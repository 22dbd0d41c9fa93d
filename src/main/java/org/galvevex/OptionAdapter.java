/*
 * Shows option icons from maps holding an "imageView" drawable id, with an optional header view at
 * position 0. OptionClickListener writes the clicked adapter position into the static
 * selectedIndex, and bindOption highlights the row whose position equals it, so the index counts
 * the header slot.
 */
package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.util.List;
import java.util.Map;

/**
 * Adapter for option icons; position 0 holds the header once one is set, so option i is then shown
 * at position i + 1.
 */
public class OptionAdapter extends MenuView<BaseViewHolder> {
	private Context context;
	private List<Map<String, Object>> options;

	/**
	 * Static, so every adapter instance shares one selection; with a header the default 1 marks
	 * the first option, without one the second.
	 */
	public static int selectedIndex = 1;

	/**
	 * OptionClickListener calls this on every click, so it must be set before rows can be clicked.
	 */
	SelectionListener selectionListener = null;

	View headerView;

	public OptionAdapter(Context context, List<Map<String, Object>> options) {
		this.context = context;
		this.options = options;
	}

	public int getItemCount() {
		// One more than the options once a header is set, for the header slot.
		return this.options.size() + (this.headerView != null ? 1 : 0);
	}

	public int getItemViewType(int position) {
		// Type 0 is the header slot and 2 is every option row.
		return (this.headerView != null) && (position == 0) ? 0 : 2;
	}

	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createOptionHolder(parent, viewType);
	}

	public void onBindViewHolder(BaseViewHolder holder, int position) {
		bindOption((OptionViewHolder) holder, position);
	}

	public OptionViewHolder createOptionHolder(ViewGroup parent, int viewType) {
		OptionViewHolder holder;
		// The header holder reuses the given view and gets no click listener; option rows inflate
		// g0 and click through OptionClickListener.
		if ((this.headerView != null) && (viewType == 0)) {
			holder = new OptionViewHolder(this, this.headerView);
		} else {
			View layout = LayoutInflater.from(this.context).inflate(R.layout.g0, parent, false);
			holder = new OptionViewHolder(this, layout);
			layout.setOnClickListener(new OptionClickListener(this, holder));
		}
		return holder;
	}

	public void setHeaderView(View headerView) {
		this.headerView = headerView;
		notifyItemInserted(0);
	}

	public void setSelectionListener(SelectionListener listener) {
		selectionListener = listener;
	}

	public void bindOption(OptionViewHolder holder, int position) {
		if (getItemViewType(position) == 0) {
			return;
		}
		if (getItemViewType(position) != 2) {
			return;
		}
		if (!(holder instanceof OptionViewHolder)) {
			return;
		}
		OptionViewHolder viewHolder = holder;
		viewHolder.icon.setImageResource(((Integer) ((Map<?, ?>) this.options.get(this.headerView != null ? position - 1 : position)).get("imageView")).intValue());
		// Compares the adapter position, not the option index, with selectedIndex; with a header,
		// position 2 shows option 1 and is highlighted when selectedIndex is 2.
		if (selectedIndex == position) {
			viewHolder.background.setBackgroundResource(R.drawable.vw);
		} else {
			viewHolder.background.setBackgroundResource(R.drawable.gd);
		}
	}
}
