/*
 * Shows a looping frame animation of asset images in a full-screen overlay window above the Unity
 * activity, and that window lets touches pass through. All of it is driven by static methods and
 * static state. SetImage loads images into imageList, scaling them to imageWidth × imageHeight if
 * either is set. The padding and gravity setters only record values and clear the isInitialized
 * flags. When imageList has images, Start builds or reuses the ImageView and LinearLayout on the
 * UI thread and adds the layout as a window; it also starts a Timer whose ticks advance
 * currentIndex and post each frame back to the UI thread. Stop rewinds to frame 0, removes the
 * window and cancels the timer, so settings changed in the meantime apply at the next Start.
 */
package com.torlenex.android.plugin.spriteanimation;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every field and public method is static, so all callers share one animation; onDestroy is the
 * only instance method, and extending Activity lets the static code use WINDOW_SERVICE
 * unqualified.
 */
public class SpriteAnimation extends Activity
{
	//==============================================================================
	// フィールド変数
	//==============================================================================
	private static Activity activity = null;				// Unityのアクティビティ
	/**
	 * Each Start creates a new timer and Stop cancels it and sets it to null; its ticks run on the
	 * Timer's own background thread, not the UI thread.
	 */
	private static Timer timer = null;						// アニメーションに使うタイマー
	private static ImageView imageView = null;				// 画像を表示するImageView
	private static LinearLayout layout = null;				// Viewに追加するLayout
	/**
	 * Frames in display order, indexed by currentIndex; ResizeImage swaps in a whole new list
	 * instead of editing this one.
	 */
	private static List<Bitmap> imageList = new ArrayList<Bitmap>();	// 画像リスト
	private static int currentIndex = 0;    // 再生中画像インデックス
	/**
	 * Non-null only while the overlay window added by CreateWindow is attached; Stop and onDestroy
	 * use it to remove that window.
	 */
	private static WindowManager winMng = null;				// Viewを追加するためのWindowManager
	/**
	 * 0 means unset: SetImage and ResizeImage then take this dimension from the first image in
	 * imageList.
	 */
	private static int imageWidth = 0;						// 画像の横幅
	private static int imageHeight = 0;						// 画像の縦幅
	/**
	 * Used both as the timer's first delay and as its period.
	 */
	private static long animeIntervalMiliSec = 1000;		// 画像をめくる間隔（ミリ秒）
	/**
	 * Pixel padding around the image, applied only when InitializeImageView builds a new
	 * ImageView.
	 */
	private static int paddingLeft = 0;
	private static int paddingTop = 0;
	private static int paddingRight = 0;
	private static int paddingBottom = 0;
	/**
	 * Gravity flags OR-ed together by SetGravity; 0 leaves the LinearLayout's default gravity.
	 */
	private static int gravitySetting = 0;
	
	/**
	 * Dirty flags: when one is false, the next Start rebuilds that view instead of reusing it;
	 * setters clear them, and InitializeImageView also clears isInitializedLayout.
	 */
	private static boolean isInitializedImageView = false;
	private static boolean isInitializedLayout = false;
	/**
	 * True from Start until Stop; it keeps a repeated Start from adding a second window and timer.
	 */
	private static boolean isAnimating = false;
	
	
	//==============================================================================
	// 終了時の処理
	//==============================================================================
	@Override
	protected void onDestroy()
	{
		// winMng is non-null only while the overlay is attached, so the window is removed here
		// only if Stop has not already done it.
		if (winMng != null)
		{
			winMng.removeView(layout);
		}
		
		super.onDestroy();
	}
	
	
	//==============================================================================
	// アニメーション開始
	//==============================================================================
	public static void Start()
	{
		// isAnimating is set before the UI work is posted, so a second Start made before that work
		// runs still returns at once.
		if (!isAnimating)
		{
			isAnimating = true;
			
			
			// 画像を表示する
			GetActivity().runOnUiThread(new Runnable()
			{
				public void run()
				{
					// With an empty imageList no view or window is built, but the timer still
					// starts; ChangeBitmap then does nothing until images exist.
					if (InitializeImageView())
					{
						InitializeLayout();
						CreateWindow();
					}
				}
			});
			
			// アニメーションさせる
			CreateTimerTask();
		}
	}
	
	
	//==============================================================================
	// アニメーション終了
	//==============================================================================
	public static void Stop()
	{
		if (isAnimating)
		{
			// Rewinding and showing frame 0 leaves a reused ImageView on the first frame, because
			// InitializeImageView returns early for an already built view at the next Start.
			currentIndex = 0;
		
			GetActivity().runOnUiThread(new Runnable()
			{
				public void run()
				{
					if (imageView != null && imageList.size() > 0)
					{
						imageView.setImageBitmap(imageList.get(currentIndex));
					}
					
					if (winMng != null)
					{
						winMng = (WindowManager)GetActivity().getApplicationContext().getSystemService(WINDOW_SERVICE);
						winMng.removeView(layout);
						winMng = null;
					}
				}
			});
			
			// The timer is cancelled on the calling thread, while the view reset and window
			// removal above run later on the UI thread.
			if (timer != null)
			{
				timer.cancel();
				timer = null;
			}
			
			isAnimating = false;
		}
	}
	
	
	//==============================================================================
	// ImageViewを初期化する
	//==============================================================================
	private static boolean InitializeImageView()
	{
		// Returning false tells Start to skip building the layout and window.
		if (imageList.size() == 0)
		{
			return false;
		}
		
		// A reused view keeps its current bitmap and padding; no image or padding setter has
		// cleared the flag since the last build.
		if (isInitializedImageView)
		{
			return true;
		}
		
		final int wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT;
		
		// Runs only on the UI thread, from Start's posted Runnable, which is where Android views
		// must be handled.
		imageView = new ImageView(GetActivity());
		imageView.setImageBitmap(imageList.get(currentIndex));
		// WRAP_CONTENT sizes the ImageView to the bitmap plus padding, so the gravity of the
		// full-screen layout decides where it sits.
		imageView.setLayoutParams(new ViewGroup.LayoutParams(wrapContent, wrapContent));
		imageView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		imageView.setBackgroundColor(Color.TRANSPARENT);
		
		isInitializedImageView = true;
		// The old layout holds the old view, so the layout is rebuilt around the new one.
		isInitializedLayout = false;
		
		return true;
	}
	
	
	//==============================================================================
	// Layoutを初期化する
	//==============================================================================
	private static void InitializeLayout()
	{
		// Skipped while the layout is still current; a new ImageView or a gravity change forces a
		// rebuild.
		if (isInitializedLayout)
		{
			return;
		}
		
		layout = new LinearLayout(GetActivity());
		layout.setOrientation(LinearLayout.HORIZONTAL);
		
		// 0 means SetGravity has not been called since the last reset, so the LinearLayout keeps
		// its own default gravity.
		if (gravitySetting != 0)
		{
			layout.setGravity(gravitySetting);
		}
		
		layout.setBackgroundColor(Color.TRANSPARENT);
		// Hides the navigation bar while this layout is on screen.
		layout.setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		// A reused imageView still sits in the previous layout and must leave it first.
		if (imageView.getParent() != null)
		{
			((ViewGroup)imageView.getParent()).removeView(imageView);
		}
		layout.addView(imageView);
		
		isInitializedLayout = true;
	}
	
	
	//==============================================================================
	// ウィンドウを作る
	//==============================================================================
	private static void CreateWindow()
	{
		// 追加のためのWindowManager取得
		winMng = (WindowManager)GetActivity().getSystemService(WINDOW_SERVICE);
		
		// 一番手前に表示されるよう、TYPE_TOASTに設定
		winMng.addView(layout,
			new WindowManager.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_TOAST,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				PixelFormat.TRANSLUCENT));
	}
	
	
	//==============================================================================
	// タイマーを作る
	//==============================================================================
	private static void CreateTimerTask()
	{
		// Each tick runs on the Timer thread; ChangeBitmap itself posts the view change to the UI
		// thread.
		final TimerTask task = new TimerTask()
		{
			@Override
			public void run()
			{
				ChangeBitmap();
			}
		};
		
		timer = new Timer();
		// The first tick comes one interval after Start and then one per interval: with the
		// default 1000 ms, frame 1 shows at 1 s and frame 2 at 2 s. Fixed-rate scheduling runs
		// late ticks in quick succession to catch up.
		timer.scheduleAtFixedRate(task, animeIntervalMiliSec, animeIntervalMiliSec);
	}
	
	
	//==============================================================================
	// 画像を変更する
	//==============================================================================
	private static void ChangeBitmap()
	{
		// This also covers ClearImage during an animation: ticks do nothing until images are added
		// again.
		if (imageList.size() == 0)
		{
			return;
		}
		
		// The index wraps: with 3 images it goes 0, 1, 2, 0. Using >= also pulls back an index
		// left past the end after the list shrank.
		currentIndex++;
		if (currentIndex >= imageList.size())
		{
			currentIndex = 0;
		}
		
		// The frame is taken when this is posted, so a list cleared or replaced before the UI
		// thread runs it does not matter.
		final Bitmap frame = imageList.get(currentIndex);
		GetActivity().runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Start with no images built no view, so there is nothing to change.
				if (imageView == null)
				{
					return;
				}
				imageView.setImageBitmap(frame);
				// 画像のみ再描画
				imageView.invalidate();
			}
		});
	}
	
	
	//==============================================================================
	// アニメーションの間隔をミリ秒単位で設定する
	//==============================================================================
	public static void SetAnimeIntervalMiliSec(long MiliTime)
	{
		// Takes effect at the next Start, since only CreateTimerTask reads it; zero or below makes
		// Timer.scheduleAtFixedRate throw IllegalArgumentException.
		animeIntervalMiliSec = MiliTime;
	}
	
	
	//==============================================================================
	// 表示する画像の横幅が自動的に変更される
	//==============================================================================
	public static void SetImageWidth(int ImageWidth)
	{
		// Applies to images loaded afterwards by SetImage and to the next ResizeImage; images
		// already in imageList keep their size until then.
		imageWidth = ImageWidth;
	}
	
	
	//==============================================================================
	// 表示する画像の縦幅が自動的に変更される
	//==============================================================================
	public static void SetImageHeight(int ImageHeight)
	{
		// 0 means the height comes from the first image; once SetImage or ResizeImage fills it in,
		// it stays set until changed here.
		imageHeight = ImageHeight;
	}
	
	
	//==============================================================================
	// 画像を読み込む
	//==============================================================================
	public static void SetImage(String FilePath)
	{
		// Declared outside the try so the finally block can close it whether decoding succeeds or
		// fails.
		BufferedInputStream stream = null;
		try
		{
			AssetManager assetManager = GetActivity().getAssets();
			// FilePath is a path inside the app's assets; a missing file raises IOException, which
			// is shown as a toast, and nothing is added.
			stream = new BufferedInputStream(assetManager.open(FilePath));
			
			Bitmap image = BitmapFactory.decodeStream(stream);
			// With both dimensions 0 the bitmap is stored at its decoded size; otherwise each new
			// image is scaled to exactly imageWidth × imageHeight.
			if (imageWidth == 0 && imageHeight == 0)
			{
				imageList.add(image);
			}
			else
			{
				// With no stored image yet, this image is the first.
				Bitmap first = imageList.size() > 0 ? imageList.get(0) : image;
				if (imageWidth == 0)
				{
					imageWidth = first.getWidth();
				}
				
				if (imageHeight == 0)
				{
					imageHeight = first.getHeight();
				}
				
				Matrix matrix = new Matrix();
				// Each axis is scaled on its own to reach the target: with imageWidth 64,
				// imageHeight 0 and a 32×48 first image, the height becomes 48, so a 16×16 image
				// is scaled by 4 and 3 to 64×48.
				matrix.postScale((float)imageWidth / (float)image.getWidth(), (float)imageHeight / (float)image.getHeight());
				imageList.add(Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true));
			}
			
			// A changed list means the next Start builds a fresh ImageView and layout.
			isInitializedImageView = false;
			isInitializedLayout = false;
		}
		catch (IOException ioe)
		{
			ShowToast(ioe.toString());
		}
		finally
		{
			try
			{
				if (stream != null)
				{
					stream.close();
				}
			}
			catch(Exception e)
			{
				ShowToast(e.toString());
			}
		}
	}
	
	
	//==============================================================================
	// 画像を消す
	//==============================================================================
	public static void ClearImage()
	{
		// Only the list is emptied; the flags and currentIndex stay as they are, and a Start with
		// no images builds no view.
		imageList.clear();
	}
	
	
	//==============================================================================
	// 画像をリサイズする。横幅、縦幅は自動的に初期化される
	//==============================================================================
	public static void ResizeImage()
	{
		// With neither dimension set there is no target size, so the list is left as it is.
		if (imageWidth == 0 && imageHeight == 0)
		{
			return;
		}
		
		if (imageList.size() == 0)
		{
			return;
		}
		
		Matrix matrix = new Matrix();
		List<Bitmap> bitmapList = new ArrayList<Bitmap>();
		
		if (imageWidth == 0)
		{
			imageWidth = imageList.get(0).getWidth();
		}
		
		if (imageHeight == 0)
		{
			imageHeight = imageList.get(0).getHeight();
		}
		
		// One scale, taken from the first image, is applied to every image. Example: imageWidth
		// 200, imageHeight 0 and a 100×50 first image give factors 2 and 1, so an 80×40 image
		// becomes 160×40.
		matrix.postScale((float)imageWidth / (float)imageList.get(0).getWidth(), (float)imageHeight / (float)imageList.get(0).getHeight());
		
		for (Bitmap originBitmap : imageList)
		{
			bitmapList.add(Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(), originBitmap.getHeight(), matrix, true));
		}
		
		imageList = bitmapList;
		
		isInitializedImageView = false;
		isInitializedLayout = false;
	}
	
	
	//==============================================================================
	// 左 Padding を設定する
	//==============================================================================
	public static void SetPaddingLeft(int Value)
	{
		// Clearing this flag also forces a layout rebuild through InitializeImageView; like the
		// other padding setters, it applies at the next Start.
		paddingLeft = Value;
		isInitializedImageView = false;
	}
	
	
	//==============================================================================
	// 上 Padding を設定する
	//==============================================================================
	public static void SetPaddingTop(int Value)
	{
		paddingTop = Value;
		isInitializedImageView = false;
	}

	
	//==============================================================================
	// 右 Padding を設定する
	//==============================================================================
	public static void SetPaddingRight(int Value)
	{
		paddingRight = Value;
		isInitializedImageView = false;
	}
	
	
	//==============================================================================
	// 下 Padding を設定する
	//==============================================================================
	public static void SetPaddingBottom(int Value)
	{
		paddingBottom = Value;
		isInitializedImageView = false;
	}
	
	
	//==============================================================================
	// 画像の位置調整を設定する
	//==============================================================================
	public static void SetGravity(String ConstantString)
	{
		// Matching calls OR their flag into gravitySetting, so calls add up: "RIGHT" then "BOTTOM"
		// aligns to the bottom right. Matching is exact and case-sensitive, other strings add
		// nothing, and a null string throws NullPointerException.
		if (ConstantString.equals("LEFT"))
		{
			gravitySetting |= Gravity.LEFT;
		}
		
		if (ConstantString.equals("TOP"))
		{
			gravitySetting |= Gravity.TOP;
		}
		
		if (ConstantString.equals("RIGHT"))
		{
			gravitySetting |= Gravity.RIGHT;
		}
		
		if (ConstantString.equals("BOTTOM"))
		{
			gravitySetting |= Gravity.BOTTOM;
		}
		
		if (ConstantString.equals("CENTER"))
		{
			gravitySetting |= Gravity.CENTER;
		}
		
		if (ConstantString.equals("START"))
		{
			gravitySetting |= Gravity.START;
		}
		
		if (ConstantString.equals("END"))
		{
			gravitySetting |= Gravity.END;
		}
		
		if (ConstantString.equals("FILL"))
		{
			gravitySetting |= Gravity.FILL;
		}
		
		// Cleared even for an unmatched string, so the layout is rebuilt at the next Start.
		isInitializedLayout = false;
	}
	
	
	//==============================================================================
	// 画像の位置調整を解除する
	//==============================================================================
	public static void ResetGravity()
	{
		// The only way to remove flags, since SetGravity can only add them.
		gravitySetting = 0;
		isInitializedLayout = false;
	}
	
	
	//==============================================================================
	// スクリーンのサイズを取得する
	//==============================================================================
	private static Point GetScreenSize()
	{
		WindowManager wm = GetActivity().getWindowManager();
		Display dis = wm.getDefaultDisplay();
		
		Point size = new Point();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
		{
			dis.getSize(size);
		}
		else
		{
			size.set(dis.getWidth(), dis.getHeight());
		}
		
		return size;
	}
	
	
	//==============================================================================
	// Activityを取得する
	//==============================================================================
	private static Activity GetActivity()
	{
		// UnityPlayer.currentActivity is read once and cached; the view, window, asset and
		// UI-thread calls in the class all go through this method.
		if (activity == null)
		{
			activity = UnityPlayer.currentActivity;
		}
		
		return activity;
	}
	
	
	//==============================================================================
	// トースト表示
	//==============================================================================
	private static void ShowToast(final String ShowText)
	{
		// Posted to the UI thread so a toast can be shown from whatever thread calls SetImage.
		GetActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				Toast toast = Toast.makeText(GetActivity(), ShowText, Toast.LENGTH_SHORT);
				toast.show();
			}
		});
	}
}
