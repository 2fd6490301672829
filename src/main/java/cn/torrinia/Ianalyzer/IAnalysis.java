package cn.torrinia.Ianalyzer;

import java.util.List;

public interface IAnalysis extends ITools {

	/**
	 * Splits context into terms; bc is passed unchanged to the IKAnalyzer constructor.
	 */
	public List<String> participle(String context, boolean bc);

}
