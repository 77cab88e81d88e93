// Stand-in for androidx.core's FileProvider.getUriForFile: a content Uri for a file under the app's files
// directory, whose path is the file's path relative to that directory.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
	public static Uri getUriForFile(Context context, String authority, File file) {
		String root = context.getFilesDir().getAbsolutePath() + File.separator;
		String path = file.getAbsolutePath();
		if (!path.startsWith(root)) throw new IllegalArgumentException("Not under the files directory: " + file);
		return Uri.parse("content://" + authority + "/" + Uri.encode(path.substring(root.length()), "/"));
	}
}
