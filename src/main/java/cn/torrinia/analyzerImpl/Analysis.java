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

	public Map<String, String> keyWord(String requestLine) {
		Map<String, String> map = new HashMap<>();
		try {
			// A request line such as "GET /urlabc HTTP/1.1" splits into method, path and version.
			String[] parts = requestLine.split(" ");
			if (parts == null || parts.length < 3) {
				throw new Exception("解码错误" + requestLine);
			}
			// The path needs the leading '/' plus a three-character key.
			if (parts[1].length() < 4) {
				throw new Exception("输入参数有问题。请输入key=values模式");
			}
			// request path: the three characters after the leading '/' are the key
			String path = parts[1];
			// "/urlabc" gives key "url" and value "abc"; the value is decoded after the split, so
			// encoded spaces stay in it.
			String key = path.substring(1, 4);
			String values = decode(path.substring(4));
			map.put(key, values);
		} catch (Exception e) {
			log.info(e.getMessage());
		}
		return map;
	}

	public String listToString(List<String> list, String separator) {
		String text = "";
		if (list != null) {
			for (String s : list) {
				text += s + separator;
			}
			if (!text.isEmpty()) {
				// Drops the trailing separator; this assumes separator is one character long.
				text = text.substring(0, text.length() - 1);
			}
		}
		return text;
	}

	public String json(String text, String separator) {
		String json = "";
		if (separator != null) {
			// separator is used as a regular expression here.
			String[] terms = text.split(separator);
			for (String s : terms) {
				json += "\"" + s + "\",";
			}
			json = "{\"url\":[" + json.substring(0, json.length() - 1) + "]}";
		} else {
			json = "{\"add\":\"" + text + "\"}  ";
		}
		return json;
	}
}
