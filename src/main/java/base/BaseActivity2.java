package base;

/** The same base under the name 40 screens extend. */
public class BaseActivity2 extends BaseActivity {
}
