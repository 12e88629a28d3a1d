package androidx.databinding;

/**
 * The app's binding component type (generated in a real build). The app's layouts use only static
 * binding adapters, so no instance is ever needed.
 */
public interface DataBindingComponent {
}
