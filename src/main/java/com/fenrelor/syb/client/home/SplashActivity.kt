/*
 * Runs the splash screen. It reads the cached ad list from preferences as JSON, picks one ad that
 * has not expired and whose file is saved, and shows it as an image or a video with a skip
 * countdown. onCreate then takes one of three paths. If permissions are held, skipRunnable is
 * posted after one second. If the last denial was long enough ago, a permission dialog is shown.
 * Otherwise the announcement is queried. Taps and onDestroy cancel the pending runnable and null
 * both mHandler and skipRunnable. goHome starts the SDKs and background requests before navigating
 * home.
 */
package com.fenrelor.syb.client.home

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.support.v4.app.ActivityCompat
import android.support.v4.app.DialogFragment
import android.support.v7.app.AppCompatActivity
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import com.fenrelor.syb.R
import com.fenrelor.syb.app.App
import com.fenrelor.syb.model.SplashInfo
import com.fenrelor.syb.model.SplashPopupWindowInfos
import com.fenrelor.syb.util.NavigationUtil

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import unnamed.AnalyticsBuilder
import unnamed.AnalyticsConfig
import unnamed.AnalyticsHelper
import unnamed.Analytics
import unnamed.AnnouncementCallback
import unnamed.ApiConfig
import unnamed.AppInitializer
import unnamed.CatFishingService
import unnamed.CommentService
import unnamed.CouponPrefs
import unnamed.CoroutineHelper
import unnamed.CrashReporter
import unnamed.ConfirmDialog
import unnamed.DateUtil
import unnamed.FileUtil
import unnamed.JsonParser
import unnamed.PageTracker
import unnamed.PermissionChecker
import unnamed.PermissionDialogCancelListener
import unnamed.PermissionDialogOkListener
import unnamed.PrefsUtil
import unnamed.ServiceLocator
import unnamed.SkinManager
import unnamed.SkinRequestCallback
import unnamed.SkipRunnable
import unnamed.SplashInfoComparator
import unnamed.SplashResultCallback
import unnamed.SplashTimerTask
import unnamed.NonSystemAppsInitTask
import unnamed.StatisticsReporter
import unnamed.StorageCancelListener
import unnamed.StorageGrantListener
import unnamed.StoragePermissionListener
import unnamed.StorageSettingsListener
import unnamed.StringUtil
import unnamed.UdeskHelper
import unnamed.UmengHelper
import unnamed.UpgradeService
import unnamed.VideoPreparedListener

/**
 * 闪屏页
 */
class SplashActivity : AppCompatActivity(), ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener {

	private var className = SplashActivity::class.java.getSimpleName()
	/**
	 * Used as the countdown only when no ad is shown; showSplashAd replaces it with the chosen
	 * ad's countdown.
	 */
	private var countdownSeconds = 1
	/**
	 * Lowered by showCountdownFor and clamped there at 0.
	 */
	private var remainingSeconds: Int = 0
	/**
	 * Parsed from the "key_splash_infos" preference and written back whole whenever an ad's show
	 * times change, so those changes survive to the next launch.
	 */
	private var splashPopupWindowInfos: SplashPopupWindowInfos? = null
	private var currentSplashInfo: SplashInfo?=null
	private var skipTextView: TextView? = null
	private var adImageView: ImageView? = null
	private var splashVideoView: VideoView? = null
	private var noAdView: View? = null
	private var adView: View? = null
	private var indicatorBgView: View? = null
	/**
	 * Assigned only in onRequestPermissionsResult; onResume treats a non-null value as returning
	 * from that dialog.
	 */
	private var permissionDialog: DialogFragment? = null
	/**
	 * Both this and skipRunnable become null after onClick or onDestroy, so nothing is posted
	 * through them afterwards.
	 */
	private var mHandler: Handler? = Handler()
	private var skipRunnable: Runnable? = SkipRunnable(this)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val jsonString = PrefsUtil.get("key_splash_infos", String::class.java)
		splashPopupWindowInfos = JsonParser.getInstance().fromJson(jsonString, SplashPopupWindowInfos::class.java)
		// Must run before showSplashAd, which reads currentSplashInfo to decide what to display.
		currentSplashInfo = this.selectSplashInfo(splashPopupWindowInfos)
		this.requestWindowFeature(Window.FEATURE_NO_TITLE)
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
		this.setContentView(R.layout.activity_splash)
		this.initView()
		this.showSplashAd()
		this.startSplashTimer()
		if (PermissionChecker.hasPermissions(getApplication())) {
			mHandler!!.postDelayed(skipRunnable, 1000)
		} else if (System.currentTimeMillis() / 1000 - CouponPrefs.getPermissionDeniedTime() > 172800) {
			ConfirmDialog.create(this, "开启哎游助玩", "权限申请", getString(R.string.app_use_permission_hint))
					.setNegativeButton("", PermissionDialogCancelListener(this))
					.setPositiveButton("去授权", PermissionDialogOkListener(this))
					.show()
		} else {
			this.queryAnnouncement()
		}
	}

	override fun onResume() {
		super.onResume()
		// Covers the user granting access in system settings and coming back; the earlier post is
		// removed first so skipRunnable is queued only once.
		if (permissionDialog != null && PermissionChecker.hasPermissions(getApplication())) {
			AnalyticsHelper.onPermissionGranted(applicationContext)
			mHandler!!.removeCallbacks(skipRunnable)
			mHandler!!.postDelayed(skipRunnable, 1000)
			permissionDialog!!.dismiss()
		}
	}

	override fun onPause() {
		super.onPause()
		// Only ends the page when permissions are held, matching the condition reportStartPage
		// uses to start it.
		if (PermissionChecker.hasPermissions(getApplication())) {
			PageTracker.onPageEnd(getString(R.string.start_activity_page))
		}
	}

	/**
	 * Left empty so the back key cannot leave the splash screen.
	 */
	override fun onBackPressed() {}

	override fun onDestroy() {
		super.onDestroy()
		if (splashVideoView != null) {
			splashVideoView!!.isPlaying()
			splashVideoView!!.pause()
		}
		if (mHandler != null) {
			mHandler!!.removeCallbacks(skipRunnable)
			mHandler = null
		}
		skipRunnable = null
	}

	override fun onClick(v: View) {
		if (mHandler != null) {
			// Cancels the delayed skip so it does not also fire after the user has tapped.
			mHandler!!.removeCallbacks(skipRunnable)
			mHandler = null
		}
		skipRunnable = null
		// Runs for every click, before the branch on which view was tapped.
		this.queryAnnouncement()
		when (v.getId()) {
			R.id.tv_skip -> {
				this.onSkip()
				finish()
			}
			R.id.indicator_bg -> {
				if (PermissionChecker.hasPermissions(getApplication())) {
					this.initSdks()
				}
				// indicator_bg is made visible only when an ad is shown, so currentSplashInfo is
				// set when this branch runs.
				this.reportSplashClick(currentSplashInfo!!.id)
				ServiceLocator.get(CommentService::class.java).updateAdState(currentSplashInfo!!.id, SplashResultCallback(this, this))
				NavigationUtil.getInstance().toWebView(this, currentSplashInfo!!.hyperlink)
				finish()
			}
		}
	}

	protected fun onSkip() {}

	fun getLogTag() = className

	@SuppressLint("ClickableViewAccessibility")
	private fun initView() {
		skipTextView = findViewById(R.id.tv_skip) as TextView
		skipTextView?.setOnClickListener(this)
		adImageView = findViewById(R.id.iv_ad) as ImageView
		adView = findViewById(R.id.ad_view)
		indicatorBgView = findViewById(R.id.indicator_bg)
		indicatorBgView?.setOnClickListener(this)
		noAdView = findViewById(com.xiyue.ayzw.R.id.splash_no_ad)
		splashVideoView = findViewById(R.id.video_splash) as VideoView
	}

	private fun startSplashTimer() {
		// Passes this activity to SplashTimerTask with a null second argument.
		CoroutineHelper.launchDelayed(block = SplashTimerTask(this, null))
	}

	/**
	 * For seconds = 3 the text is "3" followed by the skip label, and only the digits (span 0 to
	 * s.length) take the app colour.
	 */
	private fun showCountdown(seconds: Int) {
		val s = seconds.toString()
		val style = SpannableString(s + " 跳过")
		style.setSpan(ForegroundColorSpan(resources.getColor(R.color.app_style_color)), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		skipTextView!!.setText(style)
	}

	/**
	 * Keeps ads whose end time is in the future and whose saved file exists, then prefers ones
	 * never shown, ordered by SplashInfoComparator. If every valid ad has been shown, it clears
	 * all show times, saves, and calls itself once more; that call finds them all unshown and
	 * returns. Example: two valid ads, both shown, so they are reset and the comparator's first is
	 * returned. It returns null for a null or empty list, or when none are valid.
	 */
	private fun selectSplashInfo(infos: SplashPopupWindowInfos?): SplashInfo? {
		if (infos != null && infos.splashScreen != null && infos.splashScreen!!.size > 0) {
			val splashInfoList = infos.splashScreen
			val validSplashInfoList = ArrayList<SplashInfo>()
			for (info in splashInfoList!!) {
				if (isNotExpired(info) && !TextUtils.isEmpty(info.fileSavePath) && FileUtil.exists(info.fileSavePath)) {
					validSplashInfoList.add(info)
				}
			}
			if (validSplashInfoList.isEmpty()) {
				return null
			}
			val notShownList = ArrayList<SplashInfo>()
			for (info in validSplashInfoList) {
				if (isNotShownYet(info)) {
					notShownList.add(info)
				}
			}
			if (notShownList.size > 0) {
				notShownList.sortWith(SplashInfoComparator.INSTANCE)
				return notShownList[0]
			}

			// Every ad has been shown: reset the show times and pick again
			for (info in infos.splashScreen!!) {
				// Clears every entry, including expired or fileless ones, not just the valid ones.
				info.lastShowTime = 0
			}
			PrefsUtil.put("key_splash_infos", JsonParser.getInstance().toJson(infos))
			return this.selectSplashInfo(infos)
		} else {
			return null
		}
	}

	private fun isNotShownYet(info: SplashInfo): Boolean {
		// A value of 0 or less means never shown; showSplashAd sets it to a millisecond timestamp.
		return info.lastShowTime <= 0
	}

	private fun isNotExpired(info: SplashInfo): Boolean {
		// Seconds since the epoch, compared against endTime as a seconds value.
		val currentTime = Date().time / 1000
		return java.lang.Long.valueOf(info.endTime) > currentTime
	}

	private fun showSplashAd() {
		if (currentSplashInfo != null && FileUtil.exists(currentSplashInfo!!.fileSavePath)) {
			if (noAdView != null) {
				noAdView!!.setVisibility(View.GONE)
			}
			if (skipTextView != null) {
				skipTextView!!.setVisibility(View.VISIBLE)
			}
			if (indicatorBgView != null) {
				indicatorBgView!!.setVisibility(View.VISIBLE)
			}
			val path = currentSplashInfo!!.fileSavePath
			// The file extension alone decides the path: ".mp4" plays in the VideoView, and
			// anything else is decoded as a bitmap into the ImageView.
			if (path.endsWith(".mp4")) {
				if (splashVideoView != null) {
					splashVideoView!!.setVisibility(View.VISIBLE)
					splashVideoView!!.setOnPreparedListener(VideoPreparedListener.INSTANCE)
					splashVideoView!!.setVideoURI(Uri.parse(currentSplashInfo!!.fileSavePath))
					splashVideoView!!.start()
				}
				if (adView != null) {
					adView!!.setVisibility(View.GONE)
				}
				if (adImageView != null) {
					adImageView!!.setVisibility(View.GONE)
				}
			} else {
				if (adImageView != null) {
					adImageView!!.setVisibility(View.VISIBLE)
					val bitmap = BitmapFactory.decodeFile(currentSplashInfo!!.fileSavePath)
					adImageView!!.setImageBitmap(bitmap)
				}
				if (adView != null) {
					adView!!.setVisibility(View.VISIBLE)
				}
				if (splashVideoView != null) {
					splashVideoView!!.setVisibility(View.GONE)
				}
			}
			countdownSeconds = currentSplashInfo!!.countdown
			remainingSeconds = countdownSeconds
			showCountdown(remainingSeconds)
			// hadShowTime rises at most once per day: on the first show ever, or when the last
			// show was not today. A second show on the same day leaves it unchanged.
			if (currentSplashInfo!!.lastShowTime == 0L || !DateUtil.isToday(currentSplashInfo!!.lastShowTime)) {
                currentSplashInfo!!.hadShowTime++
			}
			currentSplashInfo!!.lastShowTime = Date().time

			val json = JsonParser.getInstance().toJson(splashPopupWindowInfos)
			PrefsUtil.put("key_splash_infos", json)
		} else {
			if (skipTextView != null) {
				skipTextView!!.setVisibility(View.GONE)
			}
			if (indicatorBgView != null) {
				indicatorBgView!!.setVisibility(View.GONE)
			}
			if (noAdView != null) {
				noAdView!!.setVisibility(View.VISIBLE)
			}
			if (adView != null) {
				adView!!.setVisibility(View.GONE)
			}
			if (splashVideoView != null) {
				splashVideoView!!.setVisibility(View.GONE)
			}
			if (adImageView != null) {
				adImageView!!.setVisibility(View.GONE)
			}
			// With no ad, the countdown shows the default of 1 second.
			remainingSeconds = countdownSeconds
			showCountdown(remainingSeconds)
		}
	}

	private fun reportSplashClick(adId: Int) {
		// Reports the click with the ad's title as the event value.
		Analytics.onEvent("full_screen_ads_click", currentSplashInfo!!.title)
	}

	private fun reportStartPage() {
		if (PermissionChecker.hasPermissions(getApplication())) {
			PageTracker.onPageStart(getString(R.string.start_activity_page))
		}
	}

    fun queryAnnouncement() {
        // AnnouncementCallback receives this activity as both of its arguments.
        ServiceLocator.get(CommentService::class.java).queryAppAnnouncement(AnnouncementCallback(this, this))
	}

    /**
     * 跳转到首页
     */
    fun goHome() {
        // SDK setup and the start-page report come before the update, skin and token requests, and
        // navigation to home comes last.
        this.initSdks()
        this.reportStartPage()
        this.checkAppUpdates()
        this.refreshGdtAccessToken()
        NavigationUtil.getInstance().toHome(this@SplashActivity)
    }

	/**
	 *  添加皮肤，自动检测升级
	 */
	private fun checkAppUpdates() {
		// Queues the skin request and the upgrade, game-list, script and cache-skin work; each
		// goes to a service taken from ServiceLocator.
		requestSkins()
		ServiceLocator.get(UpgradeService::class.java).checkUpgrade()
		ServiceLocator.get(CommentService::class.java).requestSearchGameNameList()
		ServiceLocator.get(CatFishingService::class.java).downloadJsFile(null)
		ServiceLocator.get(CatFishingService::class.java).requestMgCatFishingGameId()
		ServiceLocator.get(SkinManager::class.java).loadCacheSkin()
	}

	private fun refreshGdtAccessToken() {
		this.requestGdtAccessToken()
	}

	private fun requestSkins() {
		ServiceLocator.get(SkinManager::class.java).requestSkins(SkinRequestCallback(this, this))
	}

	fun requestGdtAccessToken() {
		val params = HashMap<String, String>()
		// Reads a cached refresh token. When it is empty, the fixed token in the params below is
		// sent instead, and grant_type is "refresh_token" either way.
		val refreshToken = AppInitializer.getPrefs("CommonInfoPref").getString("cache_gdt_refresh_token", "")
		params.put("client_id", "YOUR_GDT_CLIENT_ID")
		params.put("client_secret", "YOUR_GDT_CLIENT_SECRET")
		if (StringUtil.isEmpty(refreshToken)) {
			params.put("grant_type", "refresh_token")
			params.put("refresh_token", "YOUR_GDT_REFRESH_TOKEN")
		} else {
			params.put("grant_type", "refresh_token")
			params.put("refresh_token", refreshToken)
		}
		ServiceLocator.get(CommentService::class.java).sendGdtAccessTokenRequest(ApiConfig.getGdtAccessTokenUrl(), params)
	}

	fun initSdks() {
		// Called from goHome and, when permissions are held, from an ad click, so it can run more
		// than once in one session.
		PageTracker.init(getApplication(), AnalyticsConfig())
		Analytics.init(getApplication())
		CrashReporter.init(getApplication())
		UmengHelper.getInstance(getApplication()).initVendorPush()
		UdeskHelper.init(getApplication())
		UdeskHelper.registerMessageListener()
		reportStatistics()
		// Runs NonSystemAppsInitTask with an empty completion block.
		NonSystemAppsInitTask().execute {}
        ServiceLocator.get(CommentService::class.java).startCheckUpdateGame()
	}

	fun reportStatistics() {
		var version = AnalyticsHelper.getVersionName(getApplication())
		val builder = AnalyticsBuilder.create(getApplication())
		builder.setAppKey("ttwj")
		builder.setVersion(version)
		// Uses REPORT_CHANNEL_ID from the companion object.
		builder.setChannelId(REPORT_CHANNEL_ID)
		StatisticsReporter.init(builder.build())
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Acts only on this activity's request code, which is 100. A grant posts the skip. A
		// denial stores its time in seconds for the 48-hour check in onCreate. A boolean tag on
		// splash_no_ad records that the denial dialog has already been shown once, so a second
		// denial dismisses the dialog and queries the announcement instead.
		if (requestCode == SplashActivity.permissionRequestCode) {
			if (PermissionChecker.verifyPermissions(permissions, grantResults)) {
				AnalyticsHelper.onPermissionGranted(applicationContext)
				mHandler!!.postDelayed(skipRunnable, 1000)
			} else {
				CouponPrefs.setPermissionDeniedTime(System.currentTimeMillis() / 1000)
				val tag = (findViewById(R.id.splash_no_ad) as FrameLayout).getTag(R.id.identify)
				if (tag is Boolean && tag) {
					permissionDialog?.dismiss()
					queryAnnouncement()
				} else {
					(findViewById(R.id.splash_no_ad) as FrameLayout).setTag(R.id.identify, true)
					// When no rationale should be shown, the dialog points to settings and cannot
					// be cancelled; otherwise it offers to ask for the permission again.
					permissionDialog = if (!PermissionChecker.shouldShowRationale(this)) {
						ConfirmDialog.create(this, "获取存储空间", null, getString(R.string.app_refuse_use_permission_hint))
								.setNegativeButton("", StorageCancelListener(this))
								.setPositiveButton("去设置", StorageSettingsListener(this))
								.setCancelable(false)
								.show()
					} else {
						ConfirmDialog.create(this, "获取存储空间", null, getString(R.string.app_refuse_use_permission_hint))
								.setNegativeButton("", StoragePermissionListener(this))
								.setPositiveButton("去授权", StorageGrantListener(this))
								.show()
					}
				}
			}
		}
	}

	companion object {
		private var TAG = "SplashActivity"

		private var permissionRequestCode = 100

		private fun getPermissionRequestCode(): Int {
			return permissionRequestCode
		}

		fun getRequestCode(): Int {
			return getPermissionRequestCode()
		}

		/** Takes `elapsed` seconds off the activity's countdown, shows what is left and returns it. */
		fun showCountdownFor(activity: SplashActivity, elapsed: Int): Int {
			activity.remainingSeconds = maxOf(0, activity.remainingSeconds - elapsed)
			activity.showCountdown(activity.remainingSeconds)
			return activity.remainingSeconds
		}

		/**
		 * Looks up this process's name by matching its pid among the running processes and
		 * replaces ':' with '_'. It then commits the switch value into the preferences file named
		 * "<name>_tbs_public_settings". For a process "a.b:web" the file is
		 * "a.b_web_tbs_public_settings". If no process matches, the name stays empty. Any
		 * exception is caught and ignored.
		 */
		fun setTbsFeatureSwitch(context: Context, tbsFeatureSwitch: Int) {
			try {
				val pid = Process.myPid()
				var process = ""
				val activityManager = App.getAppContext().asApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
				for (procInfo in activityManager.getRunningAppProcesses()) {
					if (procInfo.pid == pid) {
						process = procInfo.processName
					}
				}
				val processFileName = process.replace(":", "_")
				val process_sp = context.getSharedPreferences("${processFileName}_tbs_public_settings", Context.MODE_PRIVATE)
				val process_editor = process_sp.edit()
				process_editor.putInt("key_tbs_general_feature_switch_click_image_scan", tbsFeatureSwitch).commit()
			} catch (e: Exception) {
			}

		}

		private val REPORT_CHANNEL_ID = 154008
	}
}
