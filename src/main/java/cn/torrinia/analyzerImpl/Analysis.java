package cn.torrinia.analyzerImpl;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class Analysis extends AnalysisImpl {
	static Logger log = Logger.getLogger(Analysis.class);

	public String decode(String urlCode) {
		try {
			return URLDecoder.decode(urlCode, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			log.info(e.getMessage());
		}
		return null;
	}

	public Map<String, String> keyWord(String encode) {
		Map<String, String> map = new HashMap<>();
		try {
			// A request line such as "GET /urlabc HTTP/1.1" splits into method, path and version.
			String[] string = encode.split(" ");
			if (string == null || string.length < 3) {
				throw new Exception("解码错误" + encode);
			}
			// The path needs the leading '/' plus a three-character key.
			if (string[1].length() < 4) {
				throw new Exception("输入参数有问题。请输入key=values模式");
			}
			// request path: the three characters after the leading '/' are the key
			String str = string[1];
			// "/urlabc" gives key "url" and value "abc"; the value is decoded after the split, so
			// encoded spaces stay in it.
			String key = str.substring(1, 4);
			String values = decode(str.substring(4));
			map.put(key, values);
		} catch (Exception e) {
			log.info(e.getMessage());
		}
		return map;
	}

	public String listToString(List<String> list, String split) {
		String text = "";
		if (list != null) {
			for (String s : list) {
				text += s + split;
			}
			if (!text.isEmpty()) {
				// Drops the trailing separator; this assumes split is one character long.
				text = text.substring(0, text.length() - 1);
			}
		}
		return text;
	}

	public String json(String str, String split) {
		String json = "";
		if (split != null) {
			// split is used as a regular expression here.
			String[] string = str.split(split);
			for (String s : string) {
				json += "\"" + s + "\",";
			}
			json = "{\"url\":[" + json.substring(0, json.length() - 1) + "]}";
		} else {
			json = "{\"add\":\"" + str + "\"}  ";
		}
		return json;
	}
}
