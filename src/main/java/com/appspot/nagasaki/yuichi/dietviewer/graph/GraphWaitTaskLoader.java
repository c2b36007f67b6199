/*
 * Loader callbacks that drive one graph load. Construction starts the loading animation and sets
 * the shared GraphView.waiting flag, and onCreateLoader hands back a GraphWaitTask. onLoadFinished
 * feeds the resulting director to the scale view and graph view, optionally scrolls to the right
 * end, clears waiting, stops the animation and repaints. The context passed in is shared with the
 * task and with the graph view.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph;

import android.os.Bundle;
import android.view.View;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.appspot.nagasaki.yuichi.dietviewer.ColorResource;
import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.GraphView;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.ScaleView;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.parts.LinePaint;

public class GraphWaitTaskLoader implements LoaderManager.LoaderCallbacks<GraphDataDirector>{
	private DietViewer dietViewer;
	private GraphContext context;
	private GraphView graphView;

	public GraphWaitTaskLoader(DietViewer dietViewer, GraphContext context, GraphView graphView) {
		this.dietViewer = dietViewer;
		this.context = context;
		this.graphView = graphView;
		dietViewer.getMain().startLoadingAnim();
		// This is a static flag, so it is seen by every GraphView until onLoadFinished clears it.
		GraphView.waiting = true;
	}

	@Override
	public Loader<GraphDataDirector> onCreateLoader(int id, Bundle args) {
		return new GraphWaitTask(dietViewer, context);
	}

	@Override
	public void onLoadFinished(Loader<GraphDataDirector> loader, GraphDataDirector director) {
    	setGraphData(director);
    	// Data is set first, so the repaint and touch that follow see the new director.
    	moveRight();
    	setPanelColor();
    	GraphView.waiting = false;
        dietViewer.getMain().stopLoadingAnim();
        graphView.repaint();
        // touch runs last, after the repaint, with fixed negative coordinates.
        graphView.touch(-1000, -1000);
	}

	@Override
	public void onLoaderReset(Loader<GraphDataDirector> loader) {

	}
	private void setGraphData(GraphDataDirector director) {
		// ScaleViewにグラフに関するパラメタを設定
    	GraphContext context = this.context.clone();
    	// ScaleView gets clones of the context and both policies, while GraphView below gets the
    	// loader's own context object.
    	GraphPolicy topPolicy = this.context.getTopPolicy().clone();
		GraphPolicy bottomPolicy = this.context.getBottomPolicy().clone();
		ColorResource colorResource = new ColorResource(dietViewer.getResources());
		ScaleView scaleView = graphView.getDietViewer().getMain().getScaleView();
		scaleView.set(director, context, new LinePaint(colorResource));
        scaleView.constructTop(topPolicy);
        scaleView.constructBottom(bottomPolicy);

        // GraphViewにグラフに関するパラメタを設定
		graphView.setGraphParam(director, this.context);

		graphView.repaint();
	}
	private void moveRight() {
		if(context.getFocusRightFlg()){
			GraphScroll graphScroll = dietViewer.getMain().getGraphScroll();
			// post defers fullScroll to the UI message queue, so it runs after this callback
			// returns instead of inside it.
			graphScroll.post(new Runnable() {
				@Override
				public void run(){
					dietViewer.getMain().getGraphScroll().fullScroll(View.FOCUS_RIGHT);
				}
		    });
		}
	}
	private void setPanelColor() {
    	ColorResource colorResource = new ColorResource(dietViewer.getResources());
    	GraphColor lineColor = new GraphColor();
		// With a single graph, the color comes from the top or bottom policy's item, and if
		// neither isTop nor isBottom is true, lineColor keeps its default. With both graphs, the
		// total item's color is used.
		if(context.isSingle() ){
			if(context.isTop()){
				//表示されるグラフが上のグラフの場合
				lineColor.setColor(colorResource.getGraphColor(context.getTopPolicy().getItem()));
			} else if(context.isBottom()) {
				//表示されるグラフが下のグラフの場合
				lineColor.setColor(colorResource.getGraphColor(context.getBottomPolicy().getItem()));
			}
		} else{
			//表示されるグラフが両方の場合
			lineColor.setColor(colorResource.getGraphColor(GraphPolicy.ITEM_Total));
		}
	}
}
