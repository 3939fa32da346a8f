/*
 * Static helpers that turn a Basemap into display text and load its small image into an ImageView
 * with Glide. The text helpers return "n.a." when the basemap has no imageMeta. The four loaders
 * build the URL the same way and differ only in transformation, disk caching and error image.
 */
package hx520.auction.content.manager;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenlator.loopbackdataclip.Repos.BasemapRepository;
import com.zenlator.loopbackdataclip.Repos.MetaWordRespository;
import com.zenlator.loopbackdataclip.model.Basemap;
import com.zyntauri.gogallery.R;

import hx520.auction.core.ComSetup;
import hx520.auction.core.UXUtil;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class dataProcess{
	/**
	 * Returns the introduction, or "---" when imageMeta exists but has no introduction.
	 */
	public static String getDescription(Basemap basemap, Context context){
		if(basemap.imageMeta!=null){
			return valueOrDefault(basemap.imageMeta.introduction);
		}
		return "n.a.";
	}
	
	public static String getDescriptionWithMeta(Basemap basemap,MetaWordRespository repository,Context context){
		if(basemap.imageMeta!=null){
			// Looks up both labels through the repository and joins them as "<category> | <type>".
			return repository.getCategoryLabel(basemap.imageMeta.cat) + " | " + repository.getTypeLabel(basemap.imageMeta.shape);
		}
		return "n.a.";
	}

	/**
	 * Caches both the original download and the blurred result on disk, and shows the error
	 * drawable if loading fails.
	 */
	public static void loadImage(Basemap basemap, Context context, ImageView view) {
		Glide.with(context)
				.load(ComSetup.createImageUrl(BasemapRepository.getSmallImageUrl(basemap)))
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.error(R.drawable.ic_error_issue_color)
				.bitmapTransform(new BlurTransformation(context)).into(view);
	}

	/**
	 * asBitmap makes the rotation transform work on a decoded bitmap; only the transformed result
	 * is cached on disk.
	 */
	public static void loadRotatedImage(Basemap basemap, Context context, ImageView view) {
		Glide.with(context)
				.load(ComSetup.createImageUrl(BasemapRepository.getSmallImageUrl(basemap)))
				.asBitmap()
				.diskCacheStrategy(DiskCacheStrategy.RESULT)
				.transform(new UXUtil.RotateDetection(context))
				.into(view);
	}

	/**
	 * Same blur as loadImage, but caches only the result and sets no error drawable.
	 */
	public static void loadBlurredImage(Basemap basemap, Context context, ImageView view) {
		Glide.with(context)
				.load(ComSetup.createImageUrl(BasemapRepository.getSmallImageUrl(basemap)))
				.bitmapTransform(new BlurTransformation(context))
				.diskCacheStrategy(DiskCacheStrategy.RESULT)
				.into(view);
	}

	/**
	 * No transformation; only the decoded result is disk-cached.
	 */
	public static void loadCachedImage(Basemap basemap, Context context, ImageView view) {
		Glide.with(context)
				.load(ComSetup.createImageUrl(BasemapRepository.getSmallImageUrl(basemap)))
				.diskCacheStrategy(DiskCacheStrategy.RESULT)
				.into(view);
	}
	
	/**
	 * Maps null to "---" so getDescription never returns null for a basemap with imageMeta.
	 */
	private static String valueOrDefault(@Nullable String value){
		return value==null?"---":value;
	}
	
}
