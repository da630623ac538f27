package uk.co.daldarex.beerprogressview;

public final class R {

	public static final class attr {

		public static final int beerColor = 2130772148;

		public static final int beerProgress = 2130772149;

		public static final int bubbleColor = 2130772147;

		public static final int customFont = 2130772243;

		public static final int waveAmplitude = 2130772152;

		public static final int waveBorderRadius = 2130772151;

		public static final int waveBorderWidth = 2130772150;

		public static final int waveMax = 2130772153;
	}

	public static final class styleable {

		public static final int TextViewPlus_customFont = 0;

		public static final int[] BeerProgressView = new int[] { 2130772147, 2130772148,
				2130772149, 2130772150, 2130772151, 2130772152, 2130772153 };
		public static final int BeerProgressView_beerColor = 1;
		public static final int BeerProgressView_beerProgress = 2;
		public static final int BeerProgressView_bubbleColor = 0;
		public static final int BeerProgressView_waveAmplitude = 5;
		public static final int BeerProgressView_waveBorderRadius = 4;
		public static final int BeerProgressView_waveBorderWidth = 3;
		public static final int BeerProgressView_waveMax = 6;

		public static final int[] TextViewPlus = new int[] { 2130772243 };
	}
}
