/*
 * Pager adapter that shows one full-page image for each gallery poster. The page count follows the
 * gallery's poster list. Each page is a freshly inflated layout that is added to the container and
 * returned as its own key, and destroyItem removes that same view. The image loads through Glide
 * from the poster type's normal URL, centre-cropped, with a placeholder shown until it arrives.
 */
package org.galvevex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bcorn.cermera.bctor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.poster.gallery.PosterGalleryActivity;

public class PosterPagerAdapter extends BasePagerAdapter {
    final PosterGalleryActivity owner;

    private PosterPagerAdapter(PosterGalleryActivity host) {
        owner = host;
    }

    /**
     * Delegates to the private constructor, which stores only the gallery.
     */
    public PosterPagerAdapter(PosterGalleryActivity host, BigPosterReceiver bigPosterReceiver) {
        this(host);
    }

    @Override
    public int getCount() {
        return owner.posters.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Since instantiateItem returns the page view itself, an identity check is the match test.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(owner).inflate(R.layout.f3, null);
        container.addView(view);
        ImageView imageView = (ImageView) view.findViewById(R.id.v3);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final String url = ResourceManager.getNormalUrl(owner.posters.get(position).getType());
        // The RESULT disk strategy caches the transformed image, so the cropped version is reused
        // for the same URL.
        Glide.with(view.getContext())
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.sx)
                .into(imageView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
