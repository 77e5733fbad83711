/*
 * Holds state for one item: a checked flag, a nullable Integer index and a label, all settable,
 * plus an enabled flag fixed at construction.
 */
package lss.com.xiuzhen.state;

public class StateHolder {
    private boolean checked;
    private Integer index;
    private String label;
    /**
     * There is no setter, so after the constructor only code in this package can change it by
     * writing the field.
     */
    boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public StateHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
