function [xmean, xrms, xpeak] = time_domain(x)
%TIME_DOMAIN Mean xmean, root mean square xrms and peak xpeak (largest magnitude) of signal x.
x = x(:).';
xmean = mean(x);
xrms = sqrt(mean(x .^ 2));
xpeak = max(abs(x));
