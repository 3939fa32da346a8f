package it.dex.movingimageviewlib;

public final class R {
	public static final class styleable {
		public static final int[] DexCrossFadeImageView = { 2130771974,
				2130771975, 2130771976, 2130771977 };
		public static final int DexCrossFadeImageView_dex_images_array = 0;
		public static final int DexCrossFadeImageView_dex_loop = 1;
		public static final int DexCrossFadeImageView_dex_still_image_duration_millis = 2;
		public static final int DexCrossFadeImageView_dex_transition_duration_millis = 3;

		public static final int[] DexMovingImageView = { 2130771974,
				2130771976, 2130771977, 2130772326, 2130772327, 2130772328,
				2130772329, 2130772330, 2130772331, 2130772332, 2130772333,
				2130772334, 2130772335 };
		public static final int DexMovingImageView_dex_angle = 9;
		public static final int DexMovingImageView_dex_drawer = 3;
		public static final int DexMovingImageView_dex_evaluator = 5;
		public static final int DexMovingImageView_dex_generator = 4;
		public static final int DexMovingImageView_dex_images_array = 0;
		public static final int DexMovingImageView_dex_maxAngle = 11;
		public static final int DexMovingImageView_dex_maxZoom = 8;
		public static final int DexMovingImageView_dex_minAngle = 10;
		public static final int DexMovingImageView_dex_minZoom = 7;
		public static final int DexMovingImageView_dex_speed = 12;
		public static final int DexMovingImageView_dex_still_image_duration_millis = 1;
		public static final int DexMovingImageView_dex_transition_duration_millis = 2;
		public static final int DexMovingImageView_dex_zoom = 6;
	}
}
