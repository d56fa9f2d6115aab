/* b.b.c.h is AppCompatActivity under the shortened name of the app's build: it hands on to androidx. */
package b.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class h extends AppCompatActivity {
}
