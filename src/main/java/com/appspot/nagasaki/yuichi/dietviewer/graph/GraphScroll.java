/*
 * Horizontal scroll container around the graph view. On each draw it reads the canvas translation,
 * hands it to the graph view as a left offset and repaints the graph. It forwards touch-down
 * points and touch-up repaints to the graph view held by the activity's main object, and leaves
 * scrolling itself to HorizontalScrollView.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.GraphView;

public class GraphScroll extends HorizontalScrollView {
	//Field
	private DietViewer dietViewer;
	private GraphView graphView;
	//Constructor
    public GraphScroll(DietViewer dietViewer, GraphView graphView) {
        super(dietViewer);
        this.dietViewer = dietViewer;
        this.graphView = graphView;
    }
	//Method
    @Override
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
    	Matrix matrix = canvas.getMatrix();
    	//matrix情報を基にRectF生成
    	RectF rectF = new RectF();
    	// Mapping an empty rect at the origin through the canvas matrix yields the point where the
    	// origin lands, so centerX is the horizontal translation; a translation of -300 px gives
    	// left = 300.
    	matrix.mapRect(rectF);
    	//描画Viewを左右のどちらにずらして描画するかの情報を設定
    	int left = Float.valueOf(rectF.centerX()).intValue() * (-1);
    	graphView.setGraphLeft(left);
    	
    	graphView.repaint();
    	
    }
    @Override
    public boolean onTouchEvent(MotionEvent motion) {
		float touchX = motion.getX();
		float touchY = motion.getY();
		// This reads the view from the main object rather than the field set in the constructor.
		GraphView graphView = dietViewer.getMain().getGraphView();

		switch(motion.getAction()){
		case MotionEvent.ACTION_DOWN:
			graphView.touch(touchX, touchY);
			break;
		case MotionEvent.ACTION_UP:
			graphView.repaint();
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		}
        // Returning super's result keeps the normal scroll handling for every action.
        return super.onTouchEvent(motion);
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
