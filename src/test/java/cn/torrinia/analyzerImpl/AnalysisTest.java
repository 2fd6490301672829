/*
 * Checks Analysis directly: segmentation in both modes through IAnalysis, keyWord on malformed
 * request lines, and json with a null second argument.
 */
package cn.torrinia.analyzerImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import cn.torrinia.Ianalyzer.IAnalysis;

public class AnalysisTest {
	private final Analysis analysis = new Analysis();

	@Test
	public void participleSmartAndFineGrainedDifferAndDropSingleCharacters() {
		IAnalysis ianalysis = analysis;
		String text = "中华人民共和国成立了，我爱北京天安门";
		List<String> smart = ianalysis.participle(text, true);
		List<String> fine = ianalysis.participle(text, false);
		assertEquals(List.of("中华人民共和国", "立了", "北京", "天安门"), smart);
		// Fine mode also yields shorter words nested in longer ones, such as 人民 inside 中华人民共和国.
		assertTrue(fine.containsAll(List.of("中华人民共和国", "人民", "共和国", "成立", "北京", "天安门")));
		for (List<String> list : List.of(smart, fine)) {
			for (String term : list) {
				// One-character terms such as 我 and 爱 must not appear in either list.
				assertTrue(term, term.length() > 1);
			}
		}
	}

	@Test
	public void keyWordGivesEmptyMapForBadRequestLines() {
		assertTrue(analysis.keyWord("GET /ur HTTP/1.1").isEmpty());
		// A line missing the HTTP version also yields an empty map.
		assertTrue(analysis.keyWord("GET /url").isEmpty());
	}

	@Test
	public void jsonWithoutSeparatorGivesAddForm() {
		// Expected output keeps two trailing spaces after the closing brace.
		assertEquals("{\"add\":\"abc\"}  ", analysis.json("abc", null));
	}
}
