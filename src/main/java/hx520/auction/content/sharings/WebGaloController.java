/*
 * Hosts a web page in an OpenWebFragment and exposes a JavaScript bridge named AnJsApi, through
 * which the page drives a document upload for a contract. The page calls uploadDoc with a document
 * type and two ID values, and the fragment records them and opens the gallery. The picked image
 * returns through onActivityResult, is loaded with Glide, is reported to the page through
 * window.addImageToField and is kept in the file field for that type. When the page calls
 * confirm_contract, the stored IDs and files become request parameters sent through ContractRepos,
 * and the result is passed back to window.confirm_contract_after. currentDocType links a pick to
 * its result, so a second uploadDoc before the first image returns sends that image to the newer
 * type.
 */
package hx520.auction.content.sharings;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.welbevia.openweb.OnRefreshStatusListener;
import cc.welbevia.openweb.OpenWebEvent;
import cc.welbevia.openweb.OpenWebFragment;
import cc.welbevia.openweb.base.WebUrl;
import cc.welbevia.openweb.widget.OpenWebLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.FacebookSdk;
import com.zenlator.loopbackdataclip.Repos.CertData;
import com.zenlator.loopbackdataclip.Repos.ContractRepos;
import com.zenlator.loopbackdataclip.model.basic.ResBool;
import com.brasavel.callbacks.ObjectCallback;
import com.zyntauri.gogallery.R;

import hx520.auction.core.AppInstance;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Subclasses supply only the start URL; layout, bridge, image picking and upload handling are
 * fixed here.
 */
public abstract class WebGaloController extends OpenWebFragment {
    /**
     * Document type named by the latest uploadDoc call, read by storeSelectedFile and
     * buildAddImageScript when the picked image returns. It stays empty until the page first calls
     * uploadDoc, and a pick made while it is empty sets no file field.
     */
    private String currentDocType = "";
    private File meFile;
    private File artistIdFile;
    private File companyRegFile;
    /**
     * ID values recorded by uploadDoc for each document type: primary holds its second argument
     * and secondary its third, while companynamecard keeps only its primary, in
     * companyNameCardValue.
     */
    private String meIdPrimary = "";
    private String meIdSecondary = "";
    private String artistIdSecondary = "";
    private String artistIdPrimary = "";
    private String companyNameCardValue = "";
    private String companyRegPrimary = "";
    private String companyRegSecondary = "";
    private File companyNameCardFile;
    /**
     * Assigned in onCreateView; uploadDocuments relies on that having run first.
     */
    private ContractRepos contractRepos;
    /**
     * Target of posts from the bridge and of the numbered messages handled in WebFragmentFHandler;
     * it is created with the fragment, so it exists before initWebView passes it to the bridge.
     */
    private WebFragmentFHandler fragmentHandler = new WebFragmentFHandler(this);

    private WebGaloController.JsBridge jsBridge;

    protected abstract String getStartUrl();

    private void finishActivity() {
        this.getActivity().finish();
    }

    protected void initWebView() {
        super.initWebView();
        // The WebUrl wrapper reads the WebView's URL each time it is asked, not once at setup.
        this.jsBridge = new WebGaloController.JsBridge(this.mActivity, this.fragmentHandler, new WebUrl() {
            public String getUrl() {
                return WebGaloController.this.mWebView.getUrl();
            }
        });
        // The bridge is added before loadUrl, so AnJsApi is already present when the start page
        // first runs its scripts.
        this.mWebView.addJavascriptInterface(this.jsBridge, "AnJsApi");
        this.mWebView.loadUrl(this.getStartUrl());
    }

    /**
     * Sends the files and parameters built by confirm_contract; success is reported to the page
     * and failure is shown as a toast.
     */
    private void uploadDocuments(Map<String, Object> docParams, List<File> docList) {
        this.contractRepos.uploadDocuments(docList, docParams, new ObjectCallback() {
            public void onSuccess(Object paramA) {
                this.onContractResult((ResBool)paramA);
            }

            // Tells the page the outcome by running a script such as
            // window.confirm_contract_after(true) built from the acknowledged flag.
            // evaluateJavascript needs API 19, so below that the page gets no callback.
            public void onContractResult(ResBool res) {
                StringBuilder evalString = new StringBuilder();
                evalString.append("window.confirm_contract_after(");
                evalString.append(res.acknowledged);
                evalString.append(")");
                Log.d("doc", evalString.toString());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    WebGaloController.this.mWebView.evaluateJavascript(evalString.toString(), WebGaloController.showResultToastCallback);
                }

            }

            // The toast is skipped when the fragment is no longer attached, because getActivity
            // then returns null.
            public void onError(Throwable throwable, int errorCode) {
                Log.d("doc", errorCode + "");
                if (WebGaloController.this.getActivity() != null) {
                    Toast.makeText(WebGaloController.this.getActivity(), R.string.notice_network_issue, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    // Shows a toast when the evaluated script returns a string.
    private static final ValueCallback showResultToastCallback = new ValueCallback<String>() {
        @TargetApi(11)
        public void onReceiveValue(String input) {
            this.showResultToast(input);
        }

        // evaluateJavascript hands back the script result as JSON text, so a returned JavaScript
        // string arrives quoted and escaped and nextString unwraps it. Lenient mode lets the
        // reader accept a bare top-level value. A null result, or a number, boolean or object,
        // shows nothing.
        @TargetApi(11)
        public void showResultToast(String input) {
            JsonReader jsonReader = new JsonReader(new StringReader(input));
            jsonReader.setLenient(true);

            try {
                if (jsonReader.peek() == JsonToken.NULL) {
                    return;
                }

                if (jsonReader.peek() == JsonToken.STRING) {
                    String e = jsonReader.nextString();
                    if (e != null) {
                        // The static callback holds no fragment or activity, so the toast uses the
                        // application context from FacebookSdk.
                        Toast.makeText(FacebookSdk.getApplicationContext(), e, Toast.LENGTH_LONG).show();
                    }
                }
            } catch (IOException ex) {
                Log.e("TAG", "MainActivity: IOException", ex);
            } finally {
                // Close failures are ignored; the reader wraps only an in-memory string.
                try {
                    jsonReader.close();
                } catch (IOException closeEx) {
                    ;
                }
            }

        }
    };

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.webview)
    OpenWebLayout webLayout;

    protected void setupRefreshView() {
        // Pull-to-refresh is switched off, so the reload listener set in onCreateView does not
        // fire from a swipe while it stays disabled.
        mSwipeRefreshLayout.setEnabled(false);
    }

    protected OnRefreshStatusListener getRefreshStatusListener() {
        return new OnRefreshStatusListener() {
            public boolean isRefreshing() {
                return mSwipeRefreshLayout.isRefreshing();
            }

            public void onRefresh() {
                // A refresh request from the web layout just clears the spinner and does not
                // reload the page.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        };
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before the lines below, which use mSwipeRefreshLayout and webLayout.
        ButterKnife.bind(this, view);
        contractRepos = AppInstance.createApiClient().getContractRepos();
        webLayout.setRefreshView(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                WebGaloController.this.mWebView.reload();
            }
        });
        return view;
    }

    private void showNoNetworkDialog() {
        String btnText = this.getString(android.R.string.ok);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        // Pressing OK finishes the host activity, which closes the page when there is no network.
        builder.setTitle(this.getString(R.string.notice_network_issue)).setMessage(this.getString(R.string.notice_no_network)).setPositiveButton(btnText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                WebGaloController.this.getActivity().finish();
            }
        });
        builder.create().show();
    }

    protected int getLayoutId() {
        return R.layout.ooweb;
    }

    protected int getOpenWebLayoutId() {
        return R.id.webview;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage is configured on each result before it is handled: picked files go into the
        // app's external files folder named Zyntauri, and existing pictures are also copied to a
        // public location.
        EasyImage.configuration(this.getActivity()).setImagesFolderName("Zyntauri").saveInAppExternalFilesDir().setCopyExistingPicturesToPublicLocation(true);
        EasyImage.handleActivityResult(requestCode, resultCode, data, this.getActivity(), new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                Log.d("onImagePicked", String.valueOf(e.getMessage()));
            }

            @Override
            public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
                // Only the first picked file is used. Below API 19 the pick is dropped, since
                // uploadImage calls evaluateJavascript.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    WebGaloController.this.uploadImage(imageFiles.get(0));
                }

            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // A canceled camera capture can leave a photo file behind, which is deleted here.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(WebGaloController.this.getActivity());
                    if (photoFile != null) {
                        photoFile.delete();
                    }
                }

            }
        });
    }

    /**
     * Stores the picked file in the field for currentDocType, compared case-insensitively. A later
     * pick for the same type replaces the earlier file, and an unrecognised type stores nothing.
     */
    private void storeSelectedFile(File fileResult) {
        if (this.currentDocType.equalsIgnoreCase("me_id")) {
            this.meFile = fileResult;
        } else if (this.currentDocType.equalsIgnoreCase("companyreg")) {
            this.companyRegFile = fileResult;
        } else if (this.currentDocType.equalsIgnoreCase("auth_artist_id")) {
            this.artistIdFile = fileResult;
        } else if (this.currentDocType.equalsIgnoreCase("companynamecard")) {
            this.companyNameCardFile = fileResult;
        }

    }

    private void uploadImage(final File output) {
        // Decodes the file with Glide to 300 by 100, center-cropped. The page is told and the file
        // stored only inside onResourceReady, so a file Glide cannot load is neither reported nor
        // kept.
        Glide.with(this.getActivity()).load(output).asBitmap().override(300, 100).centerCrop().into(new SimpleTarget<Bitmap>() {
            @Override
            @TargetApi(19)
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The script's image payload is the literal passed here; the bitmap in resource is
                // not placed into it.
                WebGaloController.this.mWebView.evaluateJavascript(WebGaloController.this.buildAddImageScript("---"), WebGaloController.showResultToastCallback);
                WebGaloController.this.storeSelectedFile(output);

            }
        });
    }

    /**
     * Builds a call of the form window.addImageToField('type','data:image/jpeg;base64,payload').
     * With currentDocType me_id and encodedImg abc, the result is
     * window.addImageToField('me_id','data:image/jpeg;base64,abc').
     */
    private String buildAddImageScript(String encodedImg) {
        StringBuilder evalString = new StringBuilder();
        evalString.append("window.addImageToField(");
        evalString.append("'");
        evalString.append(this.currentDocType);
        evalString.append("'");
        evalString.append(",");
        evalString.append("'");
        evalString.append("data:image/jpeg;base64,");
        evalString.append(encodedImg);
        evalString.append("'");
        evalString.append(")");
        Log.d("doc", evalString.toString());
        return evalString.toString();
    }

    class JsBridge extends OpenWebEvent {
        JsBridge(Context context, Handler handler, WebUrl webUrl) {
            super(context, handler, webUrl);
        }

        public boolean isWifiDataEnable() {
            // Returns the base class result unchanged, and when it is false also posts the
            // no-network dialog to the fragment handler.
            final boolean enable = super.isWifiDataEnable();
            WebGaloController.this.fragmentHandler.post(new Runnable() {
                public void run() {
                    if (!enable) {
                        WebGaloController.this.showNoNetworkDialog();
                    }

                }
            });
            return enable;
        }

        @JavascriptInterface
        public void showToast(final String msg) {
            this.mHandler.post(new Runnable() {
                public void run() {
                    Toast.makeText(JsBridge.this.mContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * Records which document the page wants and its two ID values, then opens the gallery,
         * whose result comes back through onActivityResult. For example,
         * uploadDoc('auth_artist_id', 'A1', 'B2') sets artistIdPrimary to A1 and artistIdSecondary
         * to B2.
         */
        @JavascriptInterface
        public void uploadDoc(String docType, String idPrimary, String idSecondary) {
            WebGaloController.this.currentDocType = docType;
            if (WebGaloController.this.currentDocType.equalsIgnoreCase("me_id")) {
                WebGaloController.this.meIdPrimary = idPrimary;
                WebGaloController.this.meIdSecondary = idSecondary;
            } else if (WebGaloController.this.currentDocType.equalsIgnoreCase("companyreg")) {
                WebGaloController.this.companyRegPrimary = idPrimary;
                WebGaloController.this.companyRegSecondary = idSecondary;
            } else if (WebGaloController.this.currentDocType.equalsIgnoreCase("auth_artist_id")) {
                WebGaloController.this.artistIdPrimary = idPrimary;
                WebGaloController.this.artistIdSecondary = idSecondary;
            } else if (WebGaloController.this.currentDocType.equalsIgnoreCase("companynamecard")) {
                WebGaloController.this.companyNameCardValue = idPrimary;
            }

            // The gallery opens even for an unrecognised type, but the picked file is then not
            // stored.
            EasyImage.openGallery(WebGaloController.this, 0, false);
        }

        /**
         * Chooses one submission form based on which files were stored, checked in order. A
         * company registration file gives organisation parameters with that file and the name card
         * file; otherwise an artist ID file gives agent parameters with the personal and artist ID
         * files; otherwise a personal ID file gives self parameters with that file alone. For
         * example, after picks for me_id and auth_artist_id, the agent branch sends two files.
         */
        @JavascriptInterface
        public void confirm_contract() {
            final List files = new ArrayList();
            this.mHandler.post(new Runnable() {
                public void run() {
                    HashMap<String, Object> docParams = CertData.createSelfManageParams(WebGaloController.this.meIdSecondary, WebGaloController.this.meIdPrimary);
                    if (WebGaloController.this.companyRegFile != null) {
                        docParams = CertData.createOrgManageParams(WebGaloController.this.meIdSecondary, WebGaloController.this.meIdPrimary, WebGaloController.this.companyRegSecondary, WebGaloController.this.companyRegPrimary, WebGaloController.this.companyNameCardValue);
                        files.add(WebGaloController.this.companyRegFile);
                        files.add(WebGaloController.this.companyNameCardFile);
                    } else if (WebGaloController.this.artistIdFile != null) {
                        docParams = CertData.createAgentManageParams(WebGaloController.this.meIdSecondary, WebGaloController.this.meIdPrimary, WebGaloController.this.artistIdSecondary, WebGaloController.this.artistIdPrimary);
                        files.add(WebGaloController.this.meFile);
                        files.add(WebGaloController.this.artistIdFile);
                    } else if (WebGaloController.this.meFile != null) {
                        docParams = CertData.createSelfManageParams(WebGaloController.this.meIdSecondary, WebGaloController.this.meIdPrimary);
                        files.add(WebGaloController.this.meFile);
                    }

                    // With no stored file the list stays empty and nothing is sent.
                    if (files.size() > 0) {
                        WebGaloController.this.uploadDocuments(docParams, files);
                    }

                }
            });
        }

        /**
         * Lets the page close the screen; the finish runs through mHandler.
         */
        @JavascriptInterface
        public void give_up() {
            this.mHandler.post(new Runnable() {
                public void run() {
                    WebGaloController.this.finishActivity();
                }
            });
        }
    }

    public class WebFragmentFHandler extends Handler {
        private final WeakReference fragmentRef;

        WebFragmentFHandler(OpenWebFragment fragment) {
            this.fragmentRef = new WeakReference(fragment);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String title;
            // Message codes: 10 finishes the activity if one is attached, 11 reloads the page, and
            // 12 sets the activity title from a String in msg.obj. Any other code does nothing.
            switch (msg.what) {
                case 10:
                    if (WebGaloController.this.mActivity != null) {
                        WebGaloController.this.mActivity.finish();
                    }
                    break;
                case 11:
                    WebGaloController.this.reloadPage();
                    break;
                case 12:
                    title = (String) msg.obj;
                    if (WebGaloController.this.mActivity != null) {
                        WebGaloController.this.mActivity.setTitle(title);
                    }
            }

        }
    }
}
