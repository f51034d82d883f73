/*
 * Runs the game in a full-screen activity whose layout holds the cocos2d GL surface with a banner
 * ad pinned to the bottom centre, and it preloads an interstitial ad. The instance is published in
 * the static app field, so game code can hide or show the banner and show the interstitial; both
 * requests are posted to the UI thread. Lifecycle callbacks drive CCDirector, GameDoc and
 * SoundManager. onStart builds the first scene, a SplashLayer, only when the director has no
 * running scene.
 */
package com.lorrarix.dash;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.project.Common.Macros;

public class NaughtyBoy extends Activity {

    /** The view to show the ad. */
    private AdView adView =null;

    /* Your ad unit id. */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String AD_INTERSTITIAL_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private InterstitialAd interstitialAd;
	public CCGLSurfaceView m_glSurfaceView; 
	public static NaughtyBoy app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This is set first, so code that runs later reaches this instance through NaughtyBoy.app.
		app = this;
		super.onCreate(savedInstanceState);
		
		// Android requires window features to be requested before setContentView, which is called
		// further down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		
		RelativeLayout layout = new RelativeLayout(this);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(
	            RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
		
		m_glSurfaceView = new CCGLSurfaceView(this);

		// Create the adView.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);  
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL,  RelativeLayout.TRUE);
        
		adView.setLayoutParams(params);
		layout.addView(m_glSurfaceView);
		// Children added later are drawn above earlier ones, so the banner lies over the GL
		// surface.
		layout.addView(adView);
		setContentView(layout);

        // Initiate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_INTERSTITIAL_UNIT_ID);

        // Create ad request.
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        interstitialAd.loadAd(interstitialAdRequest);

	}

	@Override
	public void onStart() {
		super.onStart();

		// Attaching on every start binds the director to this activity's surface. The display
		// metrics are then passed to the scale setup before any scene is built.
		CCDirector.sharedDirector().attachInView(m_glSurfaceView);
		
		DisplayMetrics win = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(win);
		CCDirector.sharedDirector().setDisplayFPS(false);
		Macros.INIT_SIZE_SCALE(win);
		if (CCDirector.sharedDirector().getRunningScene() != null)
			return;	// back from a stop: the game goes on where it was
		
		/* GameDoc Initialize*/
		GameDoc.initialize();
		
		CCScene scene = CCScene.node();
		scene.addChild(new SplashLayer());
		CCDirector.sharedDirector().runWithScene(scene);
	}

	@Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        // This runs on every pause, and pausing the director stops scene updates while the
        // activity is hidden.
        GameDoc.uninitialize();
        CCDirector.sharedDirector().pause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // Resumes the sound and the director that onPause paused.
        SoundManager.resume();
        CCDirector.sharedDirector().resume();
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        GameDoc.uninitialize();
        // Ends the director and empties the shared texture cache, so no textures stay held once
        // the activity is gone.
        CCDirector.sharedDirector().end();
        CCTextureCache.sharedTextureCache().removeAllTextures();
    }
    
    public void setHideAdView(final boolean bHide)
    {
    	// View changes must happen on the UI thread, so the update is posted there from whatever
    	// thread calls this. INVISIBLE hides the banner but keeps its space in the layout.
    	runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(bHide)
					adView.setVisibility(View.INVISIBLE);
				else
					adView.setVisibility(View.VISIBLE);
			}
    	});
    }

    public void showInterstitialAds()
    {
    	runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Each call builds a new request, starts a load and then calls show within the
				// same UI-thread task.
				AdRequest interstitialAdRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(interstitialAdRequest);
		        interstitialAd.show();
			}
    	});
    }
}
