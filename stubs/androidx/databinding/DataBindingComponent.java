// Stands in for androidx.databinding's runtime DataBindingComponent (not served by the registry).
package androidx.databinding;

public interface DataBindingComponent {}
