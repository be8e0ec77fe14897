/*
 * Wraps a TbsReaderView that fills this FrameLayout and opens local documents in it. display hands
 * the reader the file path and a scratch folder on external storage, but only after the reader's
 * preOpen accepts the file's extension. The host must forward onStop so the reader is stopped, and
 * show only tells a registered listener that this view is showing.
 */
package com.talrivex.zwtcontacts.mvp.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.smtt.sdk.TbsReaderView;

public class MyTbsReadView extends FrameLayout implements TbsReaderView.ReaderCallback {
    private static final String TAG = "parade";
    private Context context;
    private int saveTime = -1;


    private OnFilepathListener getFilepathListener;
    private TbsReaderView tbsReaderView;

    public MyTbsReadView(Context context) {
        this(context,null);
    }

    public MyTbsReadView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet,0);
    }

    /**
     * Every constructor ends here; the reader gets this view as its callback and is sized to match
     * the parent.
     */
    public MyTbsReadView(Context context, AttributeSet attributeSet , int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        tbsReaderView = new TbsReaderView(context, this);
        addView(tbsReaderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.context = context;
    }

    /**
     * 通过后缀名得到相对应的文件类型
     */
    private String getFileType(String path) {

        String fileType = "";

        if (TextUtils.isEmpty(path)) {
            return fileType;
        }
        // Takes the text after the last dot: "dir/a.docx" gives "docx", "a." gives an empty
        // string, and a path with no dot also gives an empty string.
        int i = path.lastIndexOf('.');
        if (i <= -1) {
            return fileType;
        }

        fileType = path.substring(i + 1);
        return fileType;
    }

    private TbsReaderView getTbsView(Context context){
        return new TbsReaderView(context, this);
    }

    /**
     * Reader callbacks are received and ignored.
     */
    public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {
    }

    public void display(String path){

        String tempPath=Environment.getExternalStorageDirectory()+"/TbsReaderTemp";
        String fileurl = path;
        Bundle bundle = new Bundle();
        //需要加载的本地文件路径
        bundle.putString("filePath", fileurl);
        //临时路径，用于存放解析需要的一些文件
        bundle.putString("tempPath",tempPath);
        // A new reader is created only when the field is null; the constructor already sets it.
        if(tbsReaderView == null){
            tbsReaderView = getTbsView(context);
        }
        /****支持其后缀名才打开***/
        String type = getFileType(fileurl);
        // Only the extension is passed, so preOpen judges support from it alone; when it returns
        // false nothing is opened and no error is raised.
        boolean bool = tbsReaderView.preOpen(type,false);
        if(bool){
            tbsReaderView.openFile(bundle);
        }

    }

    public void onStop(){
        if(tbsReaderView != null){
            tbsReaderView.onStop();
        }
    }

    public void setGetFilepathListener(OnFilepathListener onFilepathListener){
        this.getFilepathListener = onFilepathListener;
    }


    /**
     * 通知监听器该 View 已显示
     */
    public void  show(){
        // Nothing happens when no listener is set.
        if(getFilepathListener != null){
            getFilepathListener.onViewShow(MyTbsReadView.this);
        }
    }

    public interface OnFilepathListener{

        public void onViewShow(MyTbsReadView myTbsReaderView);

    }
}
