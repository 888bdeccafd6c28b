/*
 * Hosts a customer-service chat fragment from the Unicorn SDK and adds menu buttons that send
 * album images, camera photos, camera videos and picked files into that chat. onCreate adds the
 * menu before the fragment. This order works because the click handlers only use the pick helpers
 * when tapped, and addServiceFragment has assigned them by then. Each picker is launched with one
 * of the request codes below. onActivityResult routes the returned Intent back to the matching
 * helper, whose callback builds the message and sends it through MessageService.
 */
package com.rensalor.xhr.sevenFish;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.rensalor.xhr.R;
import com.rensalor.xhr.utils.XhrCommonUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.helper.UnicornPickFileHelper;
import com.qiyukf.unicorn.api.helper.UnicornPickImageHelper;
import com.qiyukf.unicorn.api.helper.UnicornVideoPickHelper;
import com.qiyukf.unicorn.api.msg.MessageService;
import com.qiyukf.unicorn.api.msg.UnicornMessageBuilder;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

import java.io.File;
import java.util.List;

public class ServiceActivity extends BaseActivity {
    /**
     * Request codes that tie each launched picker to its case in onActivityResult. All six values
     * differ, so the switch there can tell them apart.
     */
    public static final int CAPTURE_IMAGE_REQUEST_CODE     = 0x111;
    public static final int CAPTURE_IMAGE_PROCESS_REQUEST_CODE     = 0x1221;
    public static final int ALBUM_IMAGE_REQUEST_CODE = 0x1222;
    public static final int SELECT_FILE_REQUEST_CODE = 13;
    public static final int CAPTURE_VIDEO_REQUEST_CODE = 0x123;
    public static final int LOCAL_VIDEO_REQUEST_CODE = 0x12;

    /**
     * Assigned in addServiceFragment only after the fragment is committed. It stays null when the
     * SDK returns no fragment.
     */
    private UnicornPickImageHelper unicornPickImageHelper;

    private UnicornVideoPickHelper unicornVideoPickHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        XhrCommonUtils.setStatusBarMode(this, 8);
        addPhoneMenu();
        addServiceFragment();
    }

    private void addServiceFragment() {
        LinearLayout view = new LinearLayout(this);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER);
        addViewMenu(view);
        // The fragment gets the activity title and the centred horizontal layout as its extra menu
        // view. A null result means the chat cannot open, so the activity shows a long toast and
        // finishes before either helper is created.
        ServiceMessageFragment serviceMessageFragment = Unicorn.newServiceFragment((String) getTitle(),
                new ConsultSource("https://qiyukf.com", "示例商城客服", "访客来源信息"),view);

        if (serviceMessageFragment == null) {
            Toast.makeText(this, "暂时无法联系客服", Toast.LENGTH_LONG).show();
            finish();
            return;
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.ll_fragment_container, serviceMessageFragment);
            try {
                // Allowing state loss lets the replace go through even after state was saved. Any
                // exception is only logged, which leaves the activity open with an empty
                // container.
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Duration, width and height are read from a MediaPlayer before sending, and all three
        // fall back to 0 when the file cannot be opened. The player is released straight after
        // these reads because it is not used for playback.
        unicornVideoPickHelper = new UnicornVideoPickHelper(this, new UnicornVideoPickHelper.UincornVideoSelectListener() {
            @Override
            public void onVideoPicked(File file, String mimeType) {
                MediaPlayer mediaPlayer = getVideoMediaPlayer(file);
                long duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
                int width = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
                int height = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                MessageService.sendMessage(UnicornMessageBuilder.buildVideoMessage(file, duration, width, height, file.getName()));
            }
        });

        unicornPickImageHelper = new UnicornPickImageHelper(this, new UnicornPickImageHelper.SendImageCallback() {
            @Override
            public void sendImage(File file, String s, boolean b) {
                MessageService.sendMessage(UnicornMessageBuilder.buildImageMessage(UnicornMessageBuilder.getSessionId(),file,file.getName()));
            }
        });
    }

    /**
     * Returns null when the video cannot be opened, both when MediaPlayer.create itself returns
     * null and when it throws, since the exception is logged and swallowed.
     */
    private MediaPlayer getVideoMediaPlayer(File file) {
        try {
            return MediaPlayer.create(this, Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds four buttons in order: album image, camera photo, camera video and file picker. Each
     * passes its own request code, so its result lands in the matching case of onActivityResult.
     */
    private void addPhoneMenu(){
        addImageMenu(R.mipmap.ic_launcher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unicornPickImageHelper.goUnicornAlbum(ALBUM_IMAGE_REQUEST_CODE);
            }
        });
        addImageMenu(R.mipmap.ic_launcher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unicornPickImageHelper.goUnicornCapturePhoto(CAPTURE_IMAGE_REQUEST_CODE);
            }
        });
        addImageMenu(R.mipmap.ic_launcher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unicornVideoPickHelper.goCaptureVideo(CAPTURE_VIDEO_REQUEST_CODE);
            }
        });
        addImageMenu(R.drawable.ic_action_pick_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnicornPickFileHelper.goPickFileActivity(ServiceActivity.this,SELECT_FILE_REQUEST_CODE);
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routing is by request code alone. Except for file selection, the helpers receive data
        // whatever resultCode is.
        switch (requestCode) {
            case ALBUM_IMAGE_REQUEST_CODE:
                unicornPickImageHelper.onAlbumResult(data);
                break;
            case CAPTURE_IMAGE_REQUEST_CODE:
                // Photo capture takes two steps. The capture result is passed on with the process
                // code, and the process result comes back with the capture code, so both cases
                // must stay in this switch.
                unicornPickImageHelper.onCapturePhotoResult(data,CAPTURE_IMAGE_PROCESS_REQUEST_CODE);
                break;
            case CAPTURE_IMAGE_PROCESS_REQUEST_CODE:
                unicornPickImageHelper.onCapturePhotoPorcessResult(data,CAPTURE_IMAGE_REQUEST_CODE);
                break;
            case CAPTURE_VIDEO_REQUEST_CODE:
                unicornVideoPickHelper.onCaptureVideoResult(data);
                break;
            case LOCAL_VIDEO_REQUEST_CODE:
                unicornVideoPickHelper.onSelectLocalVideoResult(data);
                break;
            case SELECT_FILE_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    onSendFileMessage(data);
                }
                break;
            default:
                break;
        }
    }

    //发送文件
    private void onSendFileMessage(Intent data) {
        // 选择的文件的路径列表
        List<String> path = data.getStringArrayListExtra("pickFileListTag");
        // A missing list extra means nothing was picked. Otherwise only the first path is sent, as
        // a text message in the current session.
        if (path == null) {
            return;
        }
        MessageService.sendMessage(UnicornMessageBuilder.buildTextMessage(UnicornMessageBuilder.getSessionId(),path.get(0)));
    }
}
