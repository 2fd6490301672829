package cn.torrinia.Ianalyzer;

import java.util.List;

public interface IAnalysis extends ITools {

	/**
	 * Splits content into terms; useSmart is passed unchanged to the IKAnalyzer constructor.
	 */
	public List<String> participle(String content, boolean useSmart);

}
