// Stand-in name for androidx AppCompatActivity.
package d.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class j extends AppCompatActivity {
}
