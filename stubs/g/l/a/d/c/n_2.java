/*
 * Stand-in for the wheel address-picker library, which no registry serves: only the members this
 * app calls. Hears each change of the picker's wheels; an empty wheel gives null.
 */
package g.l.a.d.c;

public interface n_2 {
    void a(Object province, Object city, Object county);
}
