package com.appspot.nagasaki.yuichi.dietviewer.graph.view.parts;

/**
 * グラフの並びを描画する部品を表します。
 */
public interface AbstractGraphPart {
}
