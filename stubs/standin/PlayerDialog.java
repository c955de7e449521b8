// Helper of the stand-ins in stubs/, not an SDK: the plain two-button dialog with which they ask
// the player where the real SDKs show screens of their own.
package standin;

import android.app.Activity;
import android.app.AlertDialog;

public class PlayerDialog {

	public interface Answer {
		void onAnswer(boolean yes);
	}

	public static void ask(Activity activity, String question, Answer answer) {
		new AlertDialog.Builder(activity).setMessage(question).setCancelable(false)
				.setPositiveButton("确定", (dialog, which) -> answer.onAnswer(true))
				.setNegativeButton("取消", (dialog, which) -> answer.onAnswer(false)).show();
	}
}
