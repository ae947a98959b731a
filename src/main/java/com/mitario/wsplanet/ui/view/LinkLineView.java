/*
 * Draws colored straight lines over this layout's children to link pairs of tapped points, each
 * identified by an index. Callers feed taps through the three-argument setLinkLineBean, the
 * six-argument setLinkLineBean or setView; pending endpoints live in the startX/startY/endX/endY
 * and startIndex/endIndex fields until a pair is complete. A finished line becomes a LinkLineBean
 * in newLinkLineBeanList, and invalidate() makes dispatchDraw paint that list. dispatchDraw then
 * copies whatever it drew into linkLineBeanList. Removing lines goes through clearLine, which
 * reports the index at the other end of each removed line to the OnCancelListener.
 */
package com.mitario.wsplanet.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitario.wsplanet.bean.LinkLineBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
* 用于实现植物与植物类型之间的连线
*
* */
public class LinkLineView extends RelativeLayout {
    private static final String TAG = "LinkLineView";

    /**
     * One Paint is shared by every line; dispatchDraw sets its color before each drawLine, and
     * init fixes the width at 3dp.
     */
    private Paint linePaint;
    float startX=0,startY=0,endX=0,endY=0;//记录控件的坐标位置
    private List<LinkLineBean> linkLineBeanList;//用于在onDraw中绘制透明色覆盖之前绘制的线
    private List<LinkLineBean> newLinkLineBeanList;//用于在onDraw中绘制新设颜色线
    private int lineIndex;
    /**
     * Indices of the pending endpoints; they start at -1, but every reset in this class sets them
     * to 0.
     */
    private int startIndex=-1,endIndex = -1;
    private OnCancelListener mOnCancelListener;
    /**
     * onCancel gets the index at the opposite end of a line that clearLine removed, so the caller
     * can reset that partner.
     */
    public interface OnCancelListener{
        void onCancel(int clearIndex);
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.mOnCancelListener = listener;
    }

    /**
     * All three constructors must create both lists before any setter or draw pass runs, because
     * none of the methods checks them for null.
     */
    public LinkLineView(Context context) {
        super(context);
        lineIndex = -1;
        linkLineBeanList = new ArrayList<>();
        newLinkLineBeanList = new ArrayList<>();
        init();
    }

    public LinkLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineIndex = -1;
        linkLineBeanList = new ArrayList<>();
        newLinkLineBeanList = new ArrayList<>();
        init();
    }

    public LinkLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lineIndex = -1;
        linkLineBeanList = new ArrayList<>();
        newLinkLineBeanList = new ArrayList<>();
        init();
    }

    /**
     * drawLine always strokes, so the FILL style has no effect there; only the stroke width of 3dp
     * decides line thickness.
     */
    private void init() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(SizeUtils.dp2px(3));
    }

    /**
     * 添加一条连线并重绘
     *
     * @param mLinkLineBean 要添加的连线
     */
    public void setLinkLineBean(LinkLineBean mLinkLineBean) {
        // A null bean is ignored; nothing checks for duplicates, so adding the same bean twice
        // draws it twice.
        if (mLinkLineBean != null) {
            newLinkLineBeanList.add(mLinkLineBean);
            LogUtils.e(TAG, "after add:" + newLinkLineBeanList);
            invalidate();
        }
    }

    /**
     * Only non-null entries are removed, and no onCancel calls are made; if the list is empty,
     * nothing is invalidated.
     */
    public void clearAllLine(){
        Iterator<LinkLineBean> iterator = newLinkLineBeanList.iterator();
        while (iterator.hasNext()){
            LinkLineBean bean = iterator.next();
            if (bean!=null){
                iterator.remove();
                invalidate();
            }
        }
    }

    /**清除连线*/
    public void clearLine(int startIndex){
        // Removes every line that has this index at either end, not just the first one, and fires
        // onCancel once per removed line.
        Iterator<LinkLineBean> iterator = newLinkLineBeanList.iterator();
        while (iterator.hasNext()){
            LinkLineBean bean = iterator.next();
            if (bean!=null){
                // The start end is checked first, so a line whose two ends share this index
                // reports its end index to the listener.
                if (startIndex==bean.getStartIndex()){
                    iterator.remove();
                    if (mOnCancelListener!=null){
                        mOnCancelListener.onCancel(bean.getEndIndex());
                    }
                    invalidate();
                }else if (startIndex==bean.getEndIndex()){
                    iterator.remove();
                    if (mOnCancelListener!=null){
                        mOnCancelListener.onCancel(bean.getStartIndex());
                    }
                    invalidate();

                }
            }
        }
    }

    /**
     * Pairs two taps into one line. The first tap becomes the start, the second becomes the end,
     * and a tap on an index that already has a line may remove that line instead.
     */
    public void setLinkLineBean(float startX,float startY,int startIndex){
        /*如果连线的两个部位其中存在点击的点  就清除两点之间的线段*/
        LinkLineBean linkLineBean = getLinkLineBean(startIndex);
        if (linkLineBean == null) {
            // A startX of exactly 0 counts as "no start pending", so a tap at x 0 is always stored
            // as a start.
            if (this.startX == 0) {
                this.startX = startX;
                this.startY = startY;
                this.startIndex = startIndex;
            } else {
                this.endX = startX;
                this.endY = startY;
                this.endIndex = startIndex;
            }

            // Tapping the same index twice cancels the pending pair and draws nothing.
            if (this.endX != 0 && this.startIndex == this.endIndex) {
                this.startX = 0;
                this.startY = 0;
                this.endX = 0;
                this.endY = 0;
                this.startIndex = 0;
                this.endIndex = 0;
                return;
            }

            // Example: tap index 3 at (100,50), then index 7 at (300,80). The first tap fills the
            // start; the second fills the end. Both x values are above 0, so a 3→7 line is added
            // and the pending fields are cleared for the next pair.
            if (this.startX > 0 && this.endX > 0) {
                LinkLineBean mLinkLineBean = new LinkLineBean(this.startX, this.startY, this.endX,
                        this.endY, this.startIndex, this.endIndex);
                newLinkLineBeanList.add(mLinkLineBean);

                invalidate();

                this.startX = 0;
                this.startY = 0;
                this.endX = 0;
                this.endY = 0;
                this.startIndex = 0;
                this.endIndex = 0;
            }
        } else {
            // Example: for a line from x 100 (index 3) to x 300 (index 7), tapping index 7 at x
            // 300 runs clearLine(7), which calls onCancel(3). If the x matches neither end, the
            // tap is ignored and nothing pending changes.
            if (linkLineBean.getStartX() == startX || linkLineBean.getEndX() == startX) {
                clearLine(startIndex);
                // linkLineBeanList holds the lines from the last draw pass; dispatchDraw rebuilds
                // it anyway.
                linkLineBeanList.remove(linkLineBean);
            }
        }
    }
    /**********************************************************************************************
     * 将连线的上一个点和新入点连接起来
     * 如果连线的两个部位其中存在点击的点  就清除两点之间的线段
     ********************************************************************************************
     * @param startX 上一个点的x坐标
     * @param startY 上一个点的y坐标
     * @param endX   新的入点x坐标
     * @param endY   新的入点y坐标
     * @param startIndex 上一个点的位置索引
     * @param endIndex   新点的位置索引
     *********************************************************************************************/
    public void setLinkLineBean(float startX, float startY, float endX, float endY, int startIndex, int endIndex) {
        // Only endIndex is checked against existing lines; a start index that is already linked
        // does not stop a new line.
        LinkLineBean linkLineBean = getLinkLineBean(endIndex);
        if (linkLineBean == null) {
            this.startX = startX;
            this.startY = startY;
            this.startIndex = startIndex;
            this.endX = endX;
            this.endY = endY;
            this.endIndex = endIndex;

            // If either x is not above 0, the values stay pending and no line is made.
            if (this.startX > 0 && this.endX > 0) {
                LinkLineBean mLinkLineBean = new LinkLineBean(this.startX, this.startY, this.endX, this.endY, startIndex, endIndex);
                newLinkLineBeanList.add(mLinkLineBean);
                invalidate();
                this.startX = 0;
                this.startY = 0;
                this.endX = 0;
                this.endY = 0;
                this.startIndex = 0;
                this.endIndex = 0;
            }
        } else {
            // The new end point already belongs to a line, so that line is removed and its partner
            // is reported through onCancel instead of linking.
            clearLine(endIndex);
            linkLineBeanList.remove(linkLineBean);
        }
    }

    /**********************************************************************************************
     * 实现两点之间的连线，并存储所有的线段，这样就可以将连线的两个部位其中存在点击的点  就清除两点之间的线段
     * 重点在于对startX和endX的判断，满足线段得逻辑
     * 原理则在于只要两个点都存在点击，那么就清除同时存在得线段
     ********************************************************************************************
     * @param x1 点x坐标
     * @param y1 点y坐标
     * @param index  点位置索引
     *********************************************************************************************/
    public void setView(float x1, float y1, int index) {
        // Endpoints are matched by x alone. While no start is pending (startX 0), a tap at x 0
        // also lands in this branch.
        if (this.startX == x1) {//如果位置相同就清除相关线段并重置起点坐标
            Iterator<LinkLineBean> iterator = newLinkLineBeanList.iterator();
            while (iterator.hasNext()) {
                LinkLineBean bean = iterator.next();
                if (bean != null) {
                    // Removes every line that touches either pending endpoint, comparing exact
                    // float coordinates.
                    if ((this.startX == bean.getStartX() && this.startY == bean.getStartY()) || (this.startX == bean.getEndX() && this.startY == bean.getEndY()) || (this.endX == bean.getStartX() && this.endY == bean.getStartY()) || (this.endX == bean.getEndX() && this.endY == bean.getEndY())) {
                        iterator.remove();
                        invalidate();
                    }
                }
            }
            // Only the coordinates are reset; startIndex keeps its old value until it is
            // overwritten.
            this.startX = 0;
            this.startY = 0;
        } else if (this.endX == x1) {//同上，重置终点坐标
            Iterator<LinkLineBean> iterator = newLinkLineBeanList.iterator();
            while (iterator.hasNext()) {
                LinkLineBean bean = iterator.next();
                if (bean != null) {
                    if ((this.startX == bean.getStartX() && this.startY == bean.getStartY()) || (this.startX == bean.getEndX() && this.startY == bean.getEndY()) || (this.endX == bean.getStartX() && this.endY == bean.getStartY()) || (this.endX == bean.getEndX() && this.endY == bean.getEndY())) {
                        iterator.remove();
                        invalidate();
                    }
                }
            }
            this.endX = 0;
            this.endY = 0;
        } else {
            if (this.startX == 0) {//startX未设置
                this.startX = x1;
                this.startY = y1;
                this.startIndex = index;
            } else {
                this.endX = x1;
                this.endY = y1;
                this.endIndex = index;
            }
            // The pending fields are not cleared after drawing, so the start stays selected; each
            // later tap at a new x replaces the end and draws another line from the same start.
            if (this.startX > 0 && this.endX > 0) {
                drawLinkLine();
            }
        }
    }

    private void drawLinkLine() {
        LogUtils.e(TAG, "startX:" + startX + ", startY:" + startY + ", endX:" + endX + ", endY:" + endY);
        LogUtils.e(TAG, "before remove:" + linkLineBeanList);
        // The list is rebuilt from the lines drawn in the last pass. Any lines added to
        // newLinkLineBeanList since then that have not been drawn yet are dropped.
        newLinkLineBeanList = new ArrayList<>();
        for (LinkLineBean linkLineBean : linkLineBeanList) {
            newLinkLineBeanList.add(linkLineBean);
        }
        LogUtils.e(TAG, "after remove:" + newLinkLineBeanList);

        LinkLineBean mLinkLineBean = new LinkLineBean(this.startX, this.startY, this.endX,
                this.endY, startIndex, endIndex);

        newLinkLineBeanList.add(mLinkLineBean);
        LogUtils.e(TAG, "after add:" + newLinkLineBeanList);

        invalidate();
    }




    /**
     * Returns the first non-null line that has this index at either end, or null if there is none;
     * callers treat a non-null result as "this point is already linked".
     */
    public LinkLineBean getLinkLineBean(int startIndex) {
        if (newLinkLineBeanList.isEmpty()) {
            return null;
        }
        for (LinkLineBean linkLineBean : newLinkLineBeanList) {
            if (linkLineBean != null) {
                if ((startIndex == linkLineBean.getStartIndex()) || (startIndex == linkLineBean.getEndIndex())) {
                    return linkLineBean;
                }

            }
        }
        return null;
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the lines appear on top of them.
        super.dispatchDraw(canvas);
        LogUtils.e(TAG, "dispatchDraw");

        linePaint.setColor(Color.TRANSPARENT);//每次绘制之前需要将之前画的线清除
        // Repaints each line from the previous pass with the transparent color set above.
        for (LinkLineBean linkLineBean:linkLineBeanList){
            if (linkLineBean!=null){
                float startX = linkLineBean.getStartX();
                float startY = linkLineBean.getStartY();
                float endX = linkLineBean.getEndX();
                float endY = linkLineBean.getEndY();
                canvas.drawLine(startX,startY,endX,endY,linePaint);
            }
        }

        // The list is cleared and then refilled below, so afterwards it holds exactly the non-null
        // lines drawn in this pass.
        linkLineBeanList.clear();

        for (LinkLineBean linkLineBean : newLinkLineBeanList) {
            if (linkLineBean != null) {
                // Color.parseColor throws IllegalArgumentException for a string it does not
                // recognize, for example one missing its leading '#', and that would break this
                // draw pass.
                linePaint.setColor(Color.parseColor(linkLineBean.getColorString()));

                float startX = linkLineBean.getStartX();
                float startY = linkLineBean.getStartY();
                float endX = linkLineBean.getEndX();
                float endY = linkLineBean.getEndY();

                canvas.drawLine(startX, startY, endX, endY, linePaint);
                linkLineBeanList.add(linkLineBean);
            }
        }
    }
}
