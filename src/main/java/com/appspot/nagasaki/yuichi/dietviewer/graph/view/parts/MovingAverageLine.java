/*
 * Draws the moving-average line of one graph item as a single Path. draw sets up the spacing, a
 * fresh GraphDrawInfo and an empty Path, then runs the inherited simpleLoop over the range.
 * simpleDraw extends the path from each valued moving-average point to the previous one. When the
 * loop ends, any non-empty path is stroked once with the moving-average paint.
 */
package com.appspot.nagasaki.yuichi.dietviewer.graph.view.parts;

import android.graphics.Canvas;
import android.graphics.Path;

import com.appspot.nagasaki.yuichi.dietviewer.graph.data.AbstractGraphData;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.DrawPosition;
import com.appspot.nagasaki.yuichi.dietviewer.graph.view.GraphBuilderLoop;

import java.util.List;

// 移動平均線描画
public class MovingAverageLine extends GraphBuilderLoop implements AbstractGraphPart {
	private Path path = null;
	private GraphDrawInfo gDrawInfo = null;

	private int space = 0;

	@Override
	public void construct() {}

	/**
	 * Creating the Path and GraphDrawInfo anew drops the segments and previous point of the last
	 * call. The height comes from getGraphHeight, not the scale height that Line uses.
	 */
	public void draw(DrawPosition drawPosition, Canvas canvas, List<? extends AbstractGraphData> dataList) {
		// 描画情報をまとめる
		space = drawPosition.getSpace();
		gDrawInfo = new GraphDrawInfo(drawPosition.getBase(), context.getGraphHeight(), graphTop);

		// パスの初期化
		path = new Path();

		// 描画
		simpleLoop(drawPosition.getStart(), drawPosition.getEnd(), dataList);

		// 前の位置から最後の位置までの線を描画
		if(!path.isEmpty()) canvas.drawPath(path, linePaint.getMaPaint());
	}

	/**
	 * 移動平均線の描画
	 */
	private void drawLine() {
		// ラインの描画
		int y = gDrawInfo.getY().get();
		int prevY = gDrawInfo.getPrevY().get();

		// パスの設定
		if(path.isEmpty()) {
			// Only the first segment moves the pen, to the previous point; every later segment
			// only adds lineTo. So a run of missing averages is bridged by one straight segment
			// and the path is never split.
			path.moveTo(gDrawInfo.getPrevX(), prevY);
		}
		path.lineTo(gDrawInfo.getX(), y);
	}

	@Override
	protected void simpleDraw(AbstractGraphData data, int i){
		// 今のデータのyを出す
		gDrawInfo.setY(data.getMaPointY(policy.getItem()));

		// A missing average adds nothing but still advances x by space, so the next valued point
		// is placed at its own column.
		if(gDrawInfo.getY().isSome()) {
			// 前のデータがNONE、つまり最初のデータの場合は何もしない

			// 前のデータがある場合のみラインを引く
			if(gDrawInfo.getPrevY().isSome()) {
				// 今のデータのxを取得
				gDrawInfo.setStartX();

				// ラインを引く
				this.drawLine();
			}

			// 前のデータを保持
			gDrawInfo.setPrevX(gDrawInfo.getX());
			// Only valued points are remembered, so the first valued point in the range only
			// starts the path origin and adds no segment.
			gDrawInfo.setPrevY(gDrawInfo.getY().get());
		}
		// 次のデータとのために、xをスペース分進める
		gDrawInfo.setX(gDrawInfo.getX() + space);
	}

	@Override
	public void alternate() {}

	@Override
	protected void levelDraw(AbstractGraphData data, int i){}

	@Override
	protected void levelDraw(AbstractGraphData prevData, AbstractGraphData nextData, int i){}

	@Override
	protected void countup(){}
}
