// Stand-in for Google Play's in-app update component; no store runs here.
package k6;

import j6.b_2;
import j6.i_2;

public class z0_2 {
    final b_2 manager;
    public final Provider g = new Provider();

    public z0_2(i_2 module) { manager = new b_2(module.a); }

    public class Provider {
        public b_2 zza() { return manager; }
    }
}
