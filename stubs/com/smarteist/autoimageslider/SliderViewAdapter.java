// Small working replacement for autoimageslider's SliderViewAdapter (com.smarteist.autoimageslider),
// which no registry serves: a pager adapter whose pages are the views of its ViewHolders.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> extends PagerAdapter {

  public abstract VH onCreateViewHolder(ViewGroup parent);

  public abstract void onBindViewHolder(VH viewHolder, int position);

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    VH holder = onCreateViewHolder(container);
    onBindViewHolder(holder, position);
    container.addView(holder.itemView);
    return holder.itemView;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object page) {
    container.removeView((View) page);
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object page) {
    return view == page;
  }

  /** Pages are built anew when the items change. */
  @Override
  public int getItemPosition(@NonNull Object page) {
    return POSITION_NONE;
  }

  public abstract static class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
    }
  }
}
