/*
 * Loader that prepares graph data. The constructor generates the graph context and pushes its
 * width to the base view right away; loadInBackground then builds a GraphDataDirector from that
 * same context.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph;

import com.appspot.nagasaki.yuichi.dietviewer.AbstractAsyncTaskLoader;
import com.appspot.nagasaki.yuichi.dietviewer.DietViewer;

public class GraphWaitTask extends AbstractAsyncTaskLoader<GraphDataDirector>{
	private DietViewer dietViewer;
	private GraphContext context;

	public GraphWaitTask(DietViewer dietViewer, GraphContext context) {
		super(dietViewer);
		this.dietViewer = dietViewer;
		this.context = context;
		// generate runs before setWidth, so the width handed to the base view is read from the
		// context after generation.
		context.generate(dietViewer);
		setWidth();
	}

	@Override
	public GraphDataDirector loadInBackground() {
		updateHeavyData();
		GraphDataDirector graphDataDirector = new GraphDataDirector();
		graphDataDirector.execute(dietViewer, context);
		return graphDataDirector;
	}

	private void setWidth() {
		dietViewer.getMain().getBaseView().setWidth(context.getGraphWidth());
	}
	private void updateHeavyData() {

	}

}
