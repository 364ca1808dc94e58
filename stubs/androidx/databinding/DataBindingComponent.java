// Stands in for androidx.databinding.DataBindingComponent, the interface that the data-binding compiler
// generates in the app (the runtime is not on Maven Central). This app's bindings use no instance
// binding adapters, so the generated interface has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
