/*
 * Acts as the single static entry point through which a game drives carrier and channel payment
 * SDKs, login, exit dialogs and lifecycle hooks. init must run first: it stores the activity,
 * reads the channel id and starts each SDK, and most other methods dereference that channel id.
 * Each pay call parses the order JSON, keeps its orderNumber and callback in static fields, and
 * either hands the order to a PayHelper with a PayMethodType or opens SelectPayMethodActivity.
 * Results come back through onPayCallback, which records them in SharedPreferences for
 * queryPayResult before forwarding them. Several channel SDKs are reached only by reflection, so a
 * missing class only prints a stack trace.
 */
package com.qualatec.securitypay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qualatec.common.DeviceUtil;
import com.qualatec.common.ICCID;
import com.qualatec.common.Resource;
import com.qualatec.securitypay.bean.Goods;
import com.qualatec.securitypay.bean.TwPayConfig;
import com.qualatec.securitypay.cmpay.CMPayer;
import com.qualatec.securitypay.ctpay.CTPayer;
import com.qualatec.securitypay.cupay.CUPayer;
import com.qualatec.securitypay.mmpay.MMPayer;
import com.qualatec.securitypay.qihu.QihooCallback;
import com.qualatec.securitypay.ui.SelectPayMethodActivity;
import com.qualatec.securitypay.xiaomi.MiManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobilePayerImpl {

	/**
	 * Payment methods keyed by a numeric string code; toString returns that code, not the constant
	 * name.
	 */
	public enum PayMethod
	{
		ALIPAY("100000"), MMPAY("100001"), CMPAY("100002"), CUPAY("100003"), CTPAY( "100004" ), CMCARTOONPAY("100005"), CUPHONEPAY("100006"), MIGAME("100008"),CTESTORE("100009"),CUREADING("100010");
		
		private final String text;
		
		private PayMethod(String text) {
			this.text = text;
		}
		
		@Override
		public String toString() {
			return text;
		}
		
		/**
		 * Finds the constant whose code equals text by linear search, e.g. "100002" gives CMPAY;
		 * it throws IllegalArgumentException for null or for any text matching no code, never
		 * returning null.
		 */
		public static PayMethod getEnum(String text)
		{
			if (text == null)
				throw new IllegalArgumentException();
			
			for (PayMethod cur : PayMethod.values()) 
			{
				if (cur.toString().equals(text))
					return cur;
			}
			
			throw new IllegalArgumentException();
		}
	}
    
	private final static String TAG = "MobliePayerImpl";
	
	/**
	 * SharedPreferences file that maps each order number to the last result code onPayCallback
	 * stored for it.
	 */
	private final static String PAY_RESULTS = "tw_pay_results";
	
	/**
	 * Listener for the current payment; set by pay and read by onPayCallback, so only the most
	 * recent caller's callback receives results.
	 */
	private static IPayCallback callback;
	
	/**
	 * Order number of the most recent pay call. Error callbacks raised before the new order is
	 * parsed still report the value from an earlier call, or null if none.
	 */
	private static String orderNumber;

	/**
	 * Activity stored by init; onPayCallback needs it to open the results file, so a result
	 * arriving before init would fail.
	 */
	private static Activity activity;
	
	/**
	 * Channel id read in init; methods calling channelid.equals throw NullPointerException if init
	 * has not run.
	 */
	private static String channelid;

	/**
	 * Set by init when the channel is 25, 35, 89 or 102, which selects reflective initialization
	 * of BaiduPayer.
	 */
	private static boolean isinitbaidu = false;
	
	private static boolean twExitstat = false;
	
	private static boolean isPaying = false;
	

	/**
	 * Starts the optional ad SDK, reached only by reflection, so the app still runs when its
	 * classes are absent; any failure is printed and ignored.
	 */
	private static void loadAd(Activity context) {
		try {
			Class<?> AdSdkManager = Class.forName("com.qualatec.game.ad.AdSdkManager");
			Class<?> AdInitScreenListener = Class.forName("com.qualatec.game.ad.listener.AdInitScreenListener");
			if(AdSdkManager != null) {
				Method getInstances = AdSdkManager.getMethod("getInstance", Context.class);
				final Object utils = getInstances.invoke(null, context);
				// A dynamic proxy stands in for the listener interface, which cannot be referenced
				// at compile time; it answers every call with -1.
				final Object listener = Proxy.newProxyInstance(AdInitScreenListener.getClassLoader(), new Class[] { AdInitScreenListener },
						new InvocationHandler() {
					@Override
					public Object invoke(final Object proxy, final Method method, final Object[] args)
							throws Throwable {
						return -1;
					}
				});
				Method init = AdSdkManager.getMethod("initAdSdk", new Class[] { AdInitScreenListener });
				init.invoke(utils, new Object[] { listener });
				Log.e("MobilePayer", "load qualatec ad");
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 初始化SDK
	 */
	public static void init( Activity context)
	{
		// The service is started through the application context, while a second InitPayService
		// instance below is used directly only to read the channel and app ids.
		Intent serviceIntent = new Intent(context, InitPayService.class);
		context.getApplicationContext().startService(serviceIntent);
		
		// PaySettings receives the context before any SDK starts, since pay later checks
		// PaySettings.isEndInit and reads its config.
		PaySettings.getInstance().setContext( context);
		activity = context;
		
		final String operatorCode = DeviceUtil.getOperatorCode(context);
		
		InitPayService p = new InitPayService();
        
        p.setContext(context);
		// getchannelidandappid returns a pair, element 0 being the channel id and element 1 the
		// app id.
		channelid = p.getchannelidandappid()[0];
		String appid = p.getchannelidandappid()[1];
		System.out.println("channelid   " + channelid);
		
		loadAd(context);

		//1、初始化MM的SDK
		if (!MMPayer.init(context)) {
			Log.i(TAG, "initialize MM SDK failed.");
		} else {
			Log.i(TAG, "initialize MM SDK success.");
		}
		
		//2、初始化移动计费点
		if(ICCID.OPERATOR.CHINAMOBILE.getCode().equals(operatorCode)) {
			if (!CMPayer.init(context)) {
				Log.i(TAG, "initialize china mobile billing SDK failed.");
			}
		} else if(ICCID.OPERATOR.CHINAUNICOM.getCode().equals(operatorCode)) {
			
		}
		
		//3、初始化电信的SDK
		if (!CTPayer.init(context)) {
			Log.i(TAG, "initialize china telecom billing SDK failed.");
		} else {
			Log.i(TAG, "initialize china telecom SDK success.");
		}
		
		// Channel groups: 25, 35, 89 and 102 select BaiduPayer; 14 and 500 set twExitstat; any
		// other id sets neither flag.
		if (channelid.equals("25") || channelid.equals("35") || channelid.equals("89") || channelid.equals("102")) {//Baidu channel
			isinitbaidu = true;
		} else if(channelid.equals("14") || channelid.equals("500")){
			twExitstat = true;
		}
		
		if(isinitbaidu) {
			try {
				Class<?> baiduPayer = Class.forName("com.qualatec.securitypay.bdpx.BaiduPayer");
				if(baiduPayer != null) {
					Method initMethod = baiduPayer.getMethod("init", Activity.class);
					// The Class object is passed as receiver, which Method.invoke ignores for a
					// static method; the same pattern is used for every reflective call in this
					// class.
					initMethod.invoke(baiduPayer, context);
					twExitstat = true;
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			Log.i(TAG, "initialize baidu SDK success");
		}
		
		// 5、初始化360SDK

		if (channelid.equals("16")) {
			try {
				Class<?> qihuClass = Class.forName("com.qihoo.gamecenter.sdk.matrix.Matrix");
				if(qihuClass != null) {
					Method initMethod = qihuClass.getMethod("init", Activity.class);
					initMethod.invoke(qihuClass, context);
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			Log.i(TAG, "initialize 360 SDK success");
		}
	}

	/**
	 * 发起支付,指定支付类型,渠道入口不为NONE时,请使用该接口
	 * @param orderInfo 订单信息，Json格式,
	 * @param context 发起支付的上下文对象
	 * @param callback 支付回调，指明支付的回调信息
	 * @param payType 支付的方式<br/>支付类型值定义如下：<br/>
	 * 支付宝支付：1000<br/>
	 * 手机话费支付：2000<br/>
	 * 联通支付：3001<br/>
	 * 移动支付：4000<br/>
	 * 电信支付：5000<br/>
	 * MM支付：6000<br/>
	 */
	public static void pay(String orderInfo, Activity context, IPayCallback callback, int payType)
	{
		if(orderInfo ==null || context==null || callback==null)
		{
			return;
		}
		if(!PaySettings.getInstance().isEndInit()) {
			callback.onPayCallback(1005, Resource.getString(context, "tw_err_paysettings_notinit"), orderNumber);
			return;
		}
		
		try
		{
			JSONObject order = new JSONObject(orderInfo);
			orderNumber = order.getString("orderNumber");
		}
		catch (JSONException e)
		{
			callback.onPayCallback(1005, Resource.getString(context, "tw_err_pay_invalidpayinfo"), orderNumber);
            System.out.println("JSONException;");
			return;
		}
		
		// The callback is stored only after validation passes, so an earlier payment's callback
		// stays in place when this call is rejected.
		MobilePayerImpl.callback = callback;
		
		PaySettings.getInstance().setContext(context);

		PayHelper payHelper = new PayHelper(orderInfo, context);

		if (payHelper.init())
		{
			switch (payType)
			{
			case 1000:
				payHelper.pay(PayMethodType.ALIPAY);
				break;
			case 2000:
			{
				// 话费支付按渠道入口选择具体方式
				TwPayConfig twPayConfig = PaySettings.getInstance().getTwPayConfig();
				String portal = twPayConfig.getPortal();
				if (portal != null && portal.equals("NONE")) {
					payHelper.pay(PayMethodType.PHONEPAY);
				} else if ("MM".equals(portal)) {
					payHelper.pay(PayMethodType.MM);
				} else if ("CMCC".equals(portal)) {
					payHelper.pay(PayMethodType.CMCC);
				} else if ("CUCC".equals(portal)) {
					payHelper.pay(PayMethodType.CUCC);
				} else if ("CTCC".equals(portal)) {
					payHelper.pay(PayMethodType.CTCC);
				} else if ("CTESTORE".equals(portal)) {
					payHelper.pay(PayMethodType.CTESTORE);
				} else if ("CMCARTOON".equals(portal)) {
					payHelper.pay(PayMethodType.CMCARTOON);
				} else if ("CUBROADBAND".equals(portal)) {
					payHelper.pay(PayMethodType.CUBROADBAND);
				} else if ("MIGAME".equals(portal)) {
					payHelper.pay(PayMethodType.PHONEPAY);
				} else if ("CUREADING".equals(portal)) {
					payHelper.pay(PayMethodType.CUREADING);
				} else {
					callback.onPayCallback(1005, Resource.getString(context, "tw_err_pay_invalidpayinfo"), orderNumber);
				}
				break;
			}
			case 3001:
				payHelper.pay(PayMethodType.CUCC);
				break;
			case 4000:
				payHelper.pay(PayMethodType.CMCC);
				break;
			case 5000:
				payHelper.pay(PayMethodType.CTCC);
				break;
			case 5001:
				payHelper.pay(PayMethodType.CTESTORE);
				break;
			case 6000:
				payHelper.pay(PayMethodType.MM);
				break;
			case 7000:
				payHelper.pay(PayMethodType.CMCARTOON);
				break;
			case 8000:
				payHelper.pay(PayMethodType.CUBROADBAND);
				break;
	        case 9000:
	        	payHelper.pay(PayMethodType.MIGAME);
	            break;
	        case 10000:
	        	payHelper.pay(PayMethodType.CUREADING);
	            break;
			default:
				callback.onPayCallback(1005, Resource.getString(context, "tw_err_pay_invalidpayinfo"), orderNumber);
				break;
			}
		}
	}
	
	/**
	 * 发起支付
	 * @param orderInfo 订单信息，通过orderNumber与配置的订单信息匹配
	 * @param activity 发起支付的上下文对象
	 * @param callback 支付回调，指明支付的回调信息
	 */
	public static void pay(String orderInfo, Activity activity, IPayCallback callback)
	{
		if(orderInfo ==null || activity==null || callback==null)
		{
			return;
		}
		
		if(!PaySettings.getInstance().isEndInit()) {
			callback.onPayCallback(1005, Resource.getString(activity, "tw_err_paysettings_notinit"), orderNumber);
			return;
		}
		
		try
		{
			JSONObject order = new JSONObject(orderInfo);
			orderNumber = order.getString("orderNumber");
		}
		catch (JSONException e)
		{
			callback.onPayCallback(1005, Resource.getString(activity, "tw_err_pay_invalidpayinfo"), orderNumber);
            System.out.println( "JSONException;");
			return;
		}
		
		PaySettings.getInstance().setContext( activity);
		
		TwPayConfig twPayConfig = PaySettings.getInstance().getTwPayConfig();
		String portal = twPayConfig.getPortal();

		if(portal!=null && portal.equals("NONE"))
		{
			// Stored here because the selection screen does not go through the four-argument pay,
			// which would otherwise set it.
			MobilePayerImpl.callback = callback;
			
			Intent intent = new Intent(activity, SelectPayMethodActivity.class);
			// Landscape sends isVertical false and portrait sends true; any other orientation
			// value adds no isVertical extra at all.
			int orientation = activity.getResources().getConfiguration().orientation;
			if (orientation == Configuration.ORIENTATION_LANDSCAPE)
			{
				intent.putExtra("isVertical", false);
			} 
			else if (orientation == Configuration.ORIENTATION_PORTRAIT)
			{
				intent.putExtra("isVertical", true);
			}
			intent.putExtra("order", orderInfo);
			activity.startActivity(intent);
			
		}
		else if("MM".equals(portal))
		{
			isPaying = false;
			
			pay(orderInfo, activity, callback, 6000);
		}
		else if("CMCC".equals(portal))
		{
			isPaying = false;
			
			pay(orderInfo, activity, callback, 4000);
		}
		else if("CUCC".equals(portal))
		{
			isPaying = false;
			
			pay(orderInfo, activity, callback, 3001);
		}
		else if("CTCC".equals(portal))
		{
			isPaying = false;
			
			pay(orderInfo, activity, callback, 5000);
		}
		else if ("CTESTORE".equals(portal)) 
		{
			isPaying = false;
			
			pay(orderInfo, activity, callback, 5001);
		}

		else if("CMCARTOON".equals(portal))
		{
			isPaying = false;
			
			pay(orderInfo, activity, callback, 7000);
		}
		else if("CUBROADBAND".equals(portal))
		{
			isPaying = false;
			
			pay(orderInfo, activity, callback, 8000);
		}else if ("MIGAME".equals(portal)) {
			isPaying = false;
		    pay(orderInfo, activity, callback, 9000);
		} else if("CUREADING".equals(portal)){
			isPaying = false;
			pay(orderInfo, activity, callback, 10000);
		}
		else 
		{
			callback.onPayCallback(1005, Resource.getString(activity, "tw_err_pay_invalidpayinfo"), orderNumber);
		}
		
	}
	
	/**
	 * 支付回调
	 * @param errorCode 错误码
	 * @param errorMsg 错误消息
	 */
	public static void onPayCallback(int errorCode, String errorMsg)
	{
		// This forwards the result with the orderNumber of the most recent pay call. The callback
		// must already have been stored by pay. The result is kept for queryPayResult.
		isPaying = false;
		// commit writes synchronously, so the result is already stored when the callback runs and
		// can call queryPayResult for it.
		activity.getSharedPreferences(PAY_RESULTS, Context.MODE_PRIVATE).edit().putInt(orderNumber, errorCode).commit();
		
		callback.onPayCallback(errorCode, errorMsg, orderNumber);
	}
	
	/**
	 * 退出移动游戏
	 */
	public static void cmccExit(Activity context, final IExitCallback callback) {
		CMPayer.cmccExit(context, callback);
	}
	
	public static void cmccExit(Activity context) {
		CMPayer.cmccExit(context);
	}
	
	/**
	 * Channel 12 uses the CMPayer exit, 14 and 500 the CTPayer exit; the 25/35/89/102 group and
	 * every other channel do nothing here.
	 */
	public static void twExit(Activity context){
		if (channelid.equals("25") || channelid.equals("35") || channelid.equals("89") || channelid.equals("102")){//Baidu channel
		} else if(channelid.equals("12")) {
			CMPayer.cmccExit(context);
		} else if(channelid.equals("14") || channelid.equals("500")){
			CTPayer.ctccExit(context);
		}
	}
	
	/**
	 * Sets twExitstat and returns true on every call.
	 */
	public static boolean twExitstate() {
		twExitstat = true;
		return true;
	}
	
	/**
	 * Exit flow by channel: 25/35/89/102 call BaiduPayer.baiduExit reflectively, 12 uses CMPayer,
	 * 14 and 500 use CTPayer, 16 opens the Matrix quit screen, and any other channel falls through
	 * to the ad SDK's quit dialog. If a reflective step fails, callback is never invoked.
	 */
	public static void twExit(Activity context, final IExitCallback callback){
		System.out.println("twExit start " + channelid);
		if (channelid.equals("25") || channelid.equals("35") || channelid.equals("89") || channelid.equals("102")){//Baidu channel
			try {
				Class<?> baiduPayer = Class.forName("com.qualatec.securitypay.bdpx.BaiduPayer");
				Method exitMethod = baiduPayer.getMethod("baiduExit", new Class[]{Activity.class, IExitCallback.class});
				exitMethod.invoke(baiduPayer, context, callback);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else if(channelid.equals("12")) {
			CMPayer.cmccExit(context, callback);
		} else if(channelid.equals("14") || channelid.equals("500")){
			CTPayer.ctccExit(context, callback);
		} else if (channelid.equals("16")) {
			try {
				// The screenOrientation meta-data value decides the quit screen's layout: only
				// "portrait" gives portrait, while any other value, or none, gives landscape.
				ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				String screenOrientation = appInfo.metaData.getString("screenOrientation"); 
				if (screenOrientation != null && screenOrientation.equals("portrait")) {
					do360SdkQuit(context, false, callback);
				}else{
					do360SdkQuit(context, true, callback);
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}else if(!channelid.equals("25") && !channelid.equals("35") && !channelid.equals("89") && !channelid.equals("102")){
			try {
				Class<?> AdSdkManager = Class.forName("com.qualatec.game.ad.AdSdkManager");
				Class<?> TwQuitGameCallback = Class.forName("com.qualatec.game.ad.listener.TwQuitGameCallback");
				if(AdSdkManager != null) {
					Method getInstances = AdSdkManager.getMethod("getInstance", Context.class);
					final Object utils = getInstances.invoke(null, context);
					// The proxy turns the ad SDK's no-argument quitGame into onConfirmExit and
					// returnGame into onCancelExit, returning 1; any other method returns -1 and
					// touches no callback.
					final Object listener = Proxy.newProxyInstance(TwQuitGameCallback.getClassLoader(), new Class[] { TwQuitGameCallback },
							new InvocationHandler() {
						@Override
						public Object invoke(final Object proxy, final Method method, final Object[] args)
								throws Throwable {
							String methodName = method.getName();
							Class<?>[] parameterTypes = method.getParameterTypes();
							if ("quitGame".equals(methodName) && parameterTypes.length == 0) {
								callback.onConfirmExit();
								return 1;
							} else if ("returnGame".equals(methodName) && parameterTypes.length == 0) {
								callback.onCancelExit();
								return 1;
							}
							return -1;
						}
					});
					Method quitGame = AdSdkManager.getMethod("quitGame", new Class[] { Activity.class , String.class , TwQuitGameCallback});
					quitGame.invoke(utils, new Object[] { context , "1", listener});
					Log.e("MobilePayer", "load qualatec ad exit");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Builds the quit request from constants read by reflection (bundle key names and the quit
	 * function code) and launches ContainerActivity through Matrix.invokeActivity. When the screen
	 * finishes, its first callback argument goes to finishSuccess.
	 */
	private static void do360SdkQuit(Activity context, boolean isLandScape, final IExitCallback callback) {
		Bundle bundle = new Bundle();
		try {
			Class<?> ProtocolKeys = Class.forName("com.qihoo.gamecenter.sdk.protocols.ProtocolKeys");
			String IS_SCREEN_ORIENTATION_LANDSCAPE = (String) ProtocolKeys.getField("IS_SCREEN_ORIENTATION_LANDSCAPE").get(null);
			bundle.putBoolean(IS_SCREEN_ORIENTATION_LANDSCAPE, isLandScape);

			String FUNCTION_CODE = (String) ProtocolKeys.getField("FUNCTION_CODE").get(null);
			Class<?> ProtocolConfigs = Class.forName("com.qihoo.gamecenter.sdk.protocols.ProtocolConfigs");
			int FUNC_CODE_QUIT = (Integer) ProtocolConfigs.getField("FUNC_CODE_QUIT").get(null);
			bundle.putInt(FUNCTION_CODE, FUNC_CODE_QUIT);
			
			String UI_BACKGROUND_PICTRUE = (String) ProtocolKeys.getField("UI_BACKGROUND_PICTRUE").get(null);
			// The background picture key is set to an empty string.
			bundle.putString(UI_BACKGROUND_PICTRUE, "");
			
			Class<?> ContainerActivity = Class.forName("com.qihoo.gamecenter.sdk.activity.ContainerActivity");
			Intent intent = new Intent(context, ContainerActivity);
			intent.putExtras(bundle);
			
			Class<?> qihuClass = Class.forName("com.qihoo.gamecenter.sdk.matrix.Matrix");
			if(qihuClass != null) {
				Class<?> IDispatcherCallback = Class.forName("com.qihoo.gamecenter.sdk.common.IDispatcherCallback");
				final Object listener = Proxy.newProxyInstance(IDispatcherCallback.getClassLoader(), new Class[] { IDispatcherCallback },
						new InvocationHandler() {
					@Override
					public Object invoke(final Object proxy, final Method method, final Object[] args)
							throws Throwable {
						String methodName = method.getName();
						if ("onFinished".equals(methodName)) {
							finishSuccess((String) args[0], callback);
							return 1;
						}
						return -1;
					}
				});				
				Method invokeActivity = qihuClass.getMethod("invokeActivity", Context.class, Intent.class, IDispatcherCallback);
				invokeActivity.invoke(qihuClass, context, intent, listener);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads "which" from the result JSON: 0 means cancel, while any other value, including -1 when
	 * the key is missing, confirms. For example {"which":0} calls onCancelExit and {"which":1}
	 * calls onConfirmExit. Unparseable data calls neither method.
	 */
	private static void finishSuccess(String data, final IExitCallback callback) {
		try {
			JSONObject jObj = new JSONObject(data);
			int which = jObj.optInt("which", -1);
			switch (which) {
			case 0:
				callback.onCancelExit();
				break;
			default:
				callback.onConfirmExit();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only the 25/35/89/102 channel group has such a service; other channels do nothing. onDestroy
	 * makes the same reflective call.
	 */
	public static void stopSuspenstionService(Activity context) {
		if (channelid.equals("25") || channelid.equals("35") || channelid.equals("89") || channelid.equals("102")){//Baidu channel
			try {
				Class<?> baiduPayer = Class.forName("com.qualatec.securitypay.bdpx.BaiduPayer");
				Method stopSuspenstionService = baiduPayer.getMethod("stopSuspenstionService", Context.class);
				stopSuspenstionService.invoke(baiduPayer, context);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Reports the last result that onPayCallback gave for the order, 1005 when there is none.
	 */
	public static void queryPayResult(Activity activity, String orderNumber, IPayResultCallback callback) {
		// Here orderNumber is the parameter, not the static field, so any earlier order can be
		// queried. Values survive restarts, and a later result for the same order overwrites the
		// stored one.
		callback.onPayResult(activity.getSharedPreferences(PAY_RESULTS, Context.MODE_PRIVATE).getInt(orderNumber, 1005), orderNumber);
	}
	
	/**
	 * 移动游戏是否开启音乐
	 */
	public static boolean isCmccMusicEnabled() {
		return CMPayer.isCmccMusicEnabled();
	}
	
	/**
	 * 移动游戏更多游戏
	 */
	public static void cmccViewMoreGames(Context context) {
		CMPayer.cmccViewMoreGames(context);
	}
	
	/**
	 * 按渠道打开移动或电信的更多游戏
	 */
	public static void viewMoreGames(Context context) {
		if(channelid.equals("12")) {
			CMPayer.cmccViewMoreGames(context);
		} else if(channelid.equals("14") || channelid.equals("500")){
			CTPayer.ctccViewMoreGames(context);
		}
	}
	
	/**
	 * 获取当前的配置计费点信息
	 */
	public static String loadCatalog() {
		if(!PaySettings.getInstance().isEndInit()) {
			return null;
		}
		
		JSONArray ja = new JSONArray();
 
		List<Goods> list = PaySettings.getInstance().getTwPayConfig().getGoodses();
		try {
			for(int i = 0;i<list.size();i++) {
				JSONObject json = new JSONObject();
				json.put("goodsId", list.get(i).getGoodsId());
				json.put("goodsName", list.get(i).getGoodsName());
				json.put("price", list.get(i).getPrice());
				ja.put(json);
			}
		} catch (JSONException e) {
			System.out.println(e.toString());
			return null;
		}
		
		return ja.toString();
	}
	
	/**
	 * Returns null before initialization or when PayHelper.getGood finds no goods for the id;
	 * otherwise it returns one object with the same three fields as loadCatalog.
	 */
	public static String getGoodsFromGoodsId(String goodsId) {
		if(!PaySettings.getInstance().isEndInit()) {
			return null;
		}
		
		if(PayHelper.getGood(goodsId) ==null) {
			return null;
		}
		
		JSONObject json = new JSONObject();
		try {
			json.put("goodsId", PayHelper.getGood(goodsId).getGoodsId());
			json.put("goodsName", PayHelper.getGood(goodsId).getGoodsName());
			json.put("price", PayHelper.getGood(goodsId).getPrice());
		} catch (JSONException e) {
			return null;
		}
		return json.toString();
	}
	
	/**
	 * 获取运营商名称
	 * @param context
	 * @return CHINAMOBILE  CHINAUNICOM  CHINATELECOM
	 * */
	public static String getOperatorCode(Activity context) {
		// Maps the SIM operator code to one of three names; any other code, including an
		// unrecognized SIM, gives null.
		final String operatorCode = DeviceUtil.getOperatorCode(context);
		  if(ICCID.OPERATOR.CHINAMOBILE.getCode().equals(operatorCode)){
			  return "CHINAMOBILE";
		  } else if (ICCID.OPERATOR.CHINAUNICOM.getCode().equals(operatorCode)) {
			  return "CHINAUNICOM";
		  } else if (ICCID.OPERATOR.CHINATELECOM.getCode().equals(operatorCode)) {
			  return "CHINATELECOM";
		  }
		return null;
	}
	
	/**
	 * 获取渠道ID
	 */
	public static String getChannelId() {
		// Null until init has run.
		return channelid;
	}

	/**
	 * 触发生命周期事件
	 */
	public static void onResume(Activity activity) {
		// Channels 50 and 11 match first and do nothing; 13 goes to CUPayer, the 25/35/89/102
		// group to BaiduPayer by reflection and 14 or 500 to CTPayer. onPause follows the same
		// routing.
		if(channelid.equals("50") || channelid.equals("11")){
		} else if (channelid.equals("13")) {
			CUPayer.onResume(activity);
		} else if (channelid.equals("25") || channelid.equals("35") || channelid.equals("89") || channelid.equals("102")) {//Baidu channel
			try {
				Class<?> baiduPayer = Class.forName("com.qualatec.securitypay.bdpx.BaiduPayer");
				Method onResume = baiduPayer.getMethod("onResume", Context.class);
				onResume.invoke(baiduPayer, activity);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else if (channelid.equals("14") || channelid.equals("500")) {
			CTPayer.onResume(activity);
		}
	}
	
	/**
	 * 触发生命周期事件
	 */
	public static void onPause(Activity activity) {
		if(channelid.equals("50") || channelid.equals("11")){
		} else if (channelid.equals("13")) {
			CUPayer.onPause(activity);
		} else if (channelid.equals("25") || channelid.equals("35") || channelid.equals("89") || channelid.equals("102")) {//Baidu channel
			try {
				Class<?> baiduPayer = Class.forName("com.qualatec.securitypay.bdpx.BaiduPayer");
				Method onPause = baiduPayer.getMethod("onPause", Context.class);
				onPause.invoke(baiduPayer, activity);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else if (channelid.equals("14") || channelid.equals("500")) {
			CTPayer.onPause(activity);
		}
	}
	
	/**
	 * 触发生命周期事件
	 */
	public static void onStop(Activity activity) {
		if(channelid.equals("50")){
		} else if(channelid.equals("11")) {
			
		}
	}
	
	/**
	 * 触发生命周期事件
	 */
	public static void onDestroy(Activity activity) {
		// Channel 16 tears down Matrix by reflection, mirroring its reflective start in init.
		if(channelid.equals("50")){
		} else if (channelid.equals("25") || channelid.equals("35") || channelid.equals("89") || channelid.equals("102")) {//Baidu channel
			try {
				Class<?> baiduPayer = Class.forName("com.qualatec.securitypay.bdpx.BaiduPayer");
				Method stopSuspenstionService = baiduPayer.getMethod("stopSuspenstionService", Context.class);
				stopSuspenstionService.invoke(baiduPayer, activity);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else if (channelid.equals("16")) {
			try {
				Class<?> qihuClass = Class.forName("com.qihoo.gamecenter.sdk.matrix.Matrix");
				if(qihuClass != null) {
					Method destroy = qihuClass.getMethod("destroy", Context.class);
					destroy.invoke(qihuClass, activity);
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 触发生命周期事件
	 */
	public static void onRestart(Activity activity) {
		if(channelid.equals("50")){
		} else if(channelid.equals("11")) {
			
		}
	}

	/**
	 * 触发生命周期事件
	 */
	public static void onNewIntent(Intent intent) {
		if(channelid.equals("50")){
		} else if(channelid.equals("11")) {
			
		}
	}
	
	/**
	 * True only for channels 12, 14 and 500, the same ids for which viewMoreGames opens anything.
	 */
	public static boolean viewMoreGameststate() {
		if (MobilePayerImpl.getChannelId().equals("12") || MobilePayerImpl.getChannelId().equals("14") || MobilePayerImpl.getChannelId().equals("500")) {
			return true;
		}
		return false;
	}
	
	/**
	 * Builds the Intent that do360SdkLogin passes to Matrix.execute, carrying function code 257
	 * and the orientation flag under literal keys.
	 */
	private static Intent getLoginIntent(Context context, boolean isLandScape) {
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtra("function_code", 257);
		intent.putExtra("screen_orientation", isLandScape);
		return intent;
	}
	
	/**
	 * Wraps the caller's TwLoginCallback in a QihooCallback so the SDK's result reaches it.
	 */
	protected static void do360SdkLogin(Context context, boolean isLandScape, TwLoginCallback twCallback) {
		Intent intent = getLoginIntent(context, isLandScape);
		QihooCallback callback = new QihooCallback(twCallback);
		Matrix.execute(context, intent, callback);
	}
	
	protected static void doMiSdkLogin(Activity activity, TwLoginCallback callback) {
		MiManager.doMiLogin(activity, callback);
	}
    
    /**
     * 支付方式
     */
	public enum PayMethodType
	{
		ALIPAY, PHONEPAY, CTCC, CUCC, CMCC, MM, CMCARTOON, CUBROADBAND, MIGAME,CTESTORE,CUREADING;
		
		/**
		 * Only ALIPAY and PHONEPAY have string resources; every other constant, or a lookup that
		 * yields null, falls back to name(), e.g. CMCC gives "CMCC".
		 */
		public String toString(Context context)
		{
			String ret = null;
			
			switch (this) {
			case ALIPAY:
				ret = Resource.getString(context, "tw_paymethodtype_alipay");
				break;
			case PHONEPAY:
				ret = Resource.getString(context, "tw_paymethodtype_phonepay");
				break;
			default:
				break;
			}
			
			if (ret == null) ret = name();
			
			return ret;
		}
	}
	
}
